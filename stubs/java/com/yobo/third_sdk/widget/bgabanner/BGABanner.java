// Stand-in for the unserved com.yobo.third_sdk library: a swipeable banner with one ImageView per model (no autoplay).
package com.yobo.third_sdk.widget.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through plain ImageViews with an optional tip line: no indicator dots, no looping and no
 * autoplay, which the BGABanner library shows or does by default.
 */
public class BGABanner extends FrameLayout {

    /** Fills one item view with its model, e.g. loads the model's image into it. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Called when an item is tapped. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager pager;
    private final TextView tip;
    private final List<ImageView> views = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new ItemPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tip = new TextView(context);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        tip.setPadding(pad * 2, pad, pad * 2, pad);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(0x66000000);
        tip.setSingleLine(true);
        tip.setVisibility(GONE);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setAdapter(Adapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate<?, ?> delegate) {
        this.delegate = delegate;
    }

    /** Builds one ImageView per model and has the Adapter fill each; tips may be null. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> newModels, List<String> newTips) {
        models.clear();
        views.clear();
        if (newModels != null) {
            models.addAll(newModels);
        }
        tips = newTips;
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            final ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onBannerItemClick(this, view, models.get(position), position);
                }
            });
            views.add(view);
            // Each view is filled once, here, so the Adapter must be set before setData; the
            // library calls the Adapter as each page is instantiated.
            if (adapter != null) {
                adapter.fillBannerItem(this, view, models.get(i), i);
            }
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        showTip(0);
    }

    private void showTip(int position) {
        if (tips != null && position < tips.size()) {
            tip.setText(tips.get(position));
            tip.setVisibility(VISIBLE);
        } else {
            tip.setVisibility(GONE);
        }
    }

    private class ItemPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Items are rebuilt by setData, so old pages are always dropped.
            int index = views.indexOf(object);
            return index < 0 ? POSITION_NONE : index;
        }
    }
}
