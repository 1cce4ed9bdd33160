// Stand-in for the unserved com.yobo.third_sdk library: a FrameLayout whose single child (the content) can be pulled down to refresh.
package com.yobo.third_sdk.widget.uitrarefresh.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The header is built in code and sits above the content; pulling moves both down. A pull starts
 * when a drag goes down past the touch slop and the handler's checkCanDoRefresh is true; released
 * past the header's height it calls onRefreshBegin once and stays open until refreshComplete().
 */
public class PtrFrameLayout extends FrameLayout {

    /**
     * Adds a header of its own in code (a spinner and a text) in front of the content given in
     * XML; the library's PtrFrameLayout has no header until one is set or declared.
     */
    private final LinearLayout header;
    private final ProgressBar headerProgress;
    private final TextView headerText;
    private final int headerHeight;
    private final int touchSlop;
    private PtrHandler handler;
    private boolean disableHorizontal;
    private boolean refreshing;
    private int offset;
    private ValueAnimator animator;
    private float downX;
    private float downY;
    private float pullStartY;
    private boolean pulling;
    private boolean ignoreGesture;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (56 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(GONE);
        header.addView(headerProgress);
        headerText = new TextView(context);
        headerText.setPadding((int) (8 * density), 0, 0, 0);
        header.addView(headerText);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        header.setTranslationY(-headerHeight);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    /** When true, a drag that is mostly horizontal (e.g. on a banner) never starts a pull. */
    public void disableWhenHorizontalMove(boolean disable) {
        this.disableHorizontal = disable;
    }

    /** Ends the refreshing state and closes the header. */
    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            headerProgress.setVisibility(GONE);
            headerText.setText("刷新完成");
        }
        animateOffset(0);
    }

    /** The first child that is not the header. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (!isEnabled() || content == null || handler == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                ignoreGesture = refreshing;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    // The header follows half the finger's travel; the library divides that travel
                    // by a configurable resistance instead.
                    setOffset((int) Math.max(0, (ev.getY() - pullStartY) / 2));
                    headerText.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                    return true;
                }
                if (!ignoreGesture) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (disableHorizontal && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        ignoreGesture = true;
                    } else if (dy > touchSlop && (!disableHorizontal || dy > Math.abs(dx))
                            && handler.checkCanDoRefresh(this, content, header)) {
                        pulling = true;
                        pullStartY = ev.getY();
                        if (animator != null) {
                            animator.cancel();
                        }
                        headerText.setText("下拉刷新");
                        // The content stops getting this gesture while the header is pulled.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        // Refreshes once pulled to the full header height; the library's threshold is a
        // configurable ratio of the header height, by default above one.
        if (offset >= headerHeight) {
            refreshing = true;
            headerProgress.setVisibility(VISIBLE);
            headerText.setText("正在刷新...");
            animateOffset(headerHeight);
            handler.onRefreshBegin(this);
        } else {
            animateOffset(0);
        }
    }

    private void animateOffset(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(int value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value - headerHeight);
    }
}
