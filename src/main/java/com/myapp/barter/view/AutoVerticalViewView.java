/*
 * Shows notice titles as a ticker. setViews builds one single-line TextView per notice in list
 * order, and the flipper rolls through them upward every three seconds. A tap reports the index of
 * the shown title, which is that notice's place in the list.
 */
package com.myapp.barter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.myapp.barter.R;
import com.myapp.barter.ui.bean.NoticeBean;

import java.util.List;

/**
 * The notice ticker: one notice title at a time, rolling up every few seconds; a tap reports the
 * notice shown.
 */
public class AutoVerticalViewView extends ViewFlipper {

    private OnItemClickListener mOnItemClickListener;

    public AutoVerticalViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height: the incoming title moves from 1f (one
        // height below) to 0f and the outgoing one from 0f to -1f, each over 500 ms, so the two
        // roll up together.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(v -> {
            // The tap is reported only when a listener is set and at least one title exists.
            if (mOnItemClickListener != null && getChildCount() > 0) {
                mOnItemClickListener.onItemClick(getDisplayedChild());
            }
        });
    }

    private static Animation slide(float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(500);
        return animation;
    }

    public void setViews(List<NoticeBean.DataBean> notices) {
        // Stops the flipping and removes the old titles first, so a new list never mixes with the
        // old one; an empty list leaves the view blank and still.
        stopFlipping();
        removeAllViews();
        for (NoticeBean.DataBean notice : notices) {
            TextView title = new TextView(getContext());
            title.setText(notice.getTitle());
            title.setSingleLine();
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setTextColor(getResources().getColor(R.color.text_color));
            addView(title);
        }
        // A single title has nothing to roll to, so flipping starts only for two or more.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
