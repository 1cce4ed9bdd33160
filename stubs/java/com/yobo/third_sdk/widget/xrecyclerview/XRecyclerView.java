// Stand-in for the unserved com.yobo.third_sdk library: a RecyclerView with a pull-to-refresh header row and a load-more footer row.
package com.yobo.third_sdk.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * setAdapter wraps the given adapter: row 0 is the refresh header and the last row the load-more
 * footer, so a holder's position is its data position + 1. Changes notified on the given adapter
 * are forwarded to the wrapper.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;

    private final LinearLayout header;
    private final ImageView arrow;
    private final ProgressBar headerProgress;
    private final TextView headerText;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerText;
    private final int refreshHeight;
    private final AdapterDataObserver observer = new DataObserver();
    private Adapter inner;
    private WrapAdapter wrapAdapter;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private float lastY = -1;
    private ValueAnimator animator;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        refreshHeight = (int) (56 * density);
        int pad = (int) (8 * density);

        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        header.addView(arrow);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(GONE);
        header.addView(headerProgress);
        headerText = new TextView(context);
        headerText.setPadding(pad, 0, 0, 0);
        headerText.setText("下拉刷新");
        header.addView(headerText);

        footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(footerProgress);
        footerText = new TextView(context);
        footerText.setPadding(pad, 2 * pad, pad, 2 * pad);
        footer.addView(footerText);
        updateFooter();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    /** Kept only: the header always uses the platform spinner. */
    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }

    /** Kept only: the footer always uses the platform spinner. */
    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        adapter.registerAdapterDataObserver(observer);
        wrapAdapter = new WrapAdapter();
        super.setAdapter(wrapAdapter);
    }

    /** Shows the header as refreshing, scrolls to the top and calls onRefresh(). */
    public void refresh() {
        scrollToPosition(0);
        beginRefresh();
    }

    /** Ends a refresh (closes the header) and any load-more in progress. */
    public void refreshComplete() {
        refreshing = false;
        arrow.setVisibility(VISIBLE);
        arrow.setRotation(0);
        headerProgress.setVisibility(GONE);
        headerText.setText("下拉刷新");
        animateHeader(0);
        loadDone();
    }

    /** true shows "no more" in the footer and stops load-more until a refresh. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadDone();
    }

    private void beginRefresh() {
        noMore = false;
        loadDone();
        if (pullRefreshEnabled) {
            refreshing = true;
            arrow.setVisibility(GONE);
            headerProgress.setVisibility(VISIBLE);
            headerText.setText("正在刷新...");
            animateHeader(refreshHeight);
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void loadDone() {
        loadingMore = false;
        updateFooter();
    }

    private void updateFooter() {
        footerProgress.setVisibility(loadingMore ? VISIBLE : GONE);
        footerText.setVisibility(loadingMore || noMore ? VISIBLE : GONE);
        footerText.setText(loadingMore ? "正在加载..." : "没有更多了");
    }

    private int headerHeight() {
        return header.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    private void animateHeader(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (headerHeight() == target) {
            return;
        }
        animator = ValueAnimator.ofInt(headerHeight(), target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setHeaderHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }

    /** The header row is laid out and not scrolled up (a 0-high header does not count as visible). */
    private boolean isOnTop() {
        return header.getParent() == this && header.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        boolean canPull = pullRefreshEnabled && listener != null && !refreshing;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (canPull && isOnTop() && (dy > 0 || headerHeight() > 0)) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    setHeaderHeight(Math.max(0, (int) (headerHeight() + dy / 2)));
                    boolean past = headerHeight() >= refreshHeight;
                    arrow.setRotation(past ? 180 : 0);
                    headerText.setText(past ? "释放立即刷新" : "下拉刷新");
                    if (headerHeight() > 0) {
                        // The list does not scroll while the header is being pulled.
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (canPull && isOnTop() && headerHeight() > 0) {
                    if (headerHeight() >= refreshHeight) {
                        beginRefresh();
                    } else {
                        animateHeader(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || wrapAdapter == null
                || loadingMore || noMore || refreshing || inner.getItemCount() == 0) {
            return;
        }
        // The last data row is at getItemCount() - 2; the footer follows it.
        if (lastVisiblePosition() >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            updateFooter();
            listener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return -1;
    }

    /** Holder of the header or footer row. */
    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new FixedHolder(header);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(footer);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof FixedHolder)) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!(holder instanceof FixedHolder)) {
                inner.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }
    }

    /** Forwards the given adapter's changes, shifted by the header row. */
    private class DataObserver extends AdapterDataObserver {

        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
            loadDone();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            wrapAdapter.notifyItemRangeChanged(start + 1, count);
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            wrapAdapter.notifyItemRangeChanged(start + 1, count, payload);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            wrapAdapter.notifyItemRangeInserted(start + 1, count);
            loadDone();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            wrapAdapter.notifyItemRangeRemoved(start + 1, count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            if (count == 1) {
                wrapAdapter.notifyItemMoved(from + 1, to + 1);
            } else {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }
}
