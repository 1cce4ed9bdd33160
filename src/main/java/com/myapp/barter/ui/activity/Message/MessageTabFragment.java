/*
 * Hosts two MessageFragment pages in one pager: posted messages at index 0 with type 1, and
 * received messages at index 1 with type 2, under two tab labels with underlines. A tap on a label
 * and a swipe to a page both end in the same colouring. The chosen label and its line take
 * red_btn_bg_color; the other label takes text_color and its line view_line. initData also posts a
 * message.getNew request whose reply is ignored.
 */
package com.myapp.barter.ui.activity.Message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseFragment;
import com.myapp.barter.core.base.BaseFragmentPageAdapter;
import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.view.NoScrollViewPager;

import java.util.ArrayList;

public class MessageTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_publish_message)
    TextView tv_publish_message;
    @BindView(R.id.view_publish_message_line)
    View view_publish_message_line;
    @BindView(R.id.tv_receive_message)
    TextView tv_receive_message;
    @BindView(R.id.view_receive_message_line)
    View view_receive_message_line;
    @BindView(R.id.viewpage_message)
    NoScrollViewPager viewpage_message;
    private BaseFragmentPageAdapter mBaseFragmentPageAdapter;
    /**
     * Its order sets the pager indices that onClick and onPageSelected hard-code.
     */
    private ArrayList<Fragment> mFragments;

    public static MessageTabFragment getInstance(String title) {
        MessageTabFragment fragment = new MessageTabFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message1;
    }

    @Override
    public void loadingData() {
        // Selects the posted-messages page whenever this fragment loads its data.
        viewpage_message.setCurrentItem(0);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        mFragments.add(MessageFragment.getInstance("我发布的留言消息", 1));
        mFragments.add(MessageFragment.getInstance("我收到的留言消息", 2));
        mBaseFragmentPageAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), mFragments);
        viewpage_message.setNoScroll(false);
        viewpage_message.setAdapter(mBaseFragmentPageAdapter);
        viewpage_message.addOnPageChangeListener(this);
    }

    @Override
    public void initData() {
        getNew();
    }

    @OnClick({R.id.tv_publish_message, R.id.tv_receive_message})
    public void onClick(View v) {
        if (v == tv_publish_message) {
            // These colours repeat case 0 of onPageSelected; keep the two in step when changing
            // either.
            viewpage_message.setCurrentItem(0);
            tv_publish_message.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
            tv_receive_message.setTextColor(getResources().getColor(R.color.text_color));
            view_publish_message_line.setBackgroundResource(R.color.red_btn_bg_color);
            view_receive_message_line.setBackgroundResource(R.color.view_line);

        } else if (v == tv_receive_message) {
            // Mirrors case 1 of onPageSelected.
            viewpage_message.setCurrentItem(1);
            tv_publish_message.setTextColor(getResources().getColor(R.color.text_color));
            tv_receive_message.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
            view_publish_message_line.setBackgroundResource(R.color.view_line);
            view_receive_message_line.setBackgroundResource(R.color.red_btn_bg_color);
        }
    }

    /**
     * Required by OnPageChangeListener; only page selection matters here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        viewpage_message.setCurrentItem(position);
        // Only positions 0 and 1 exist; any other value would leave the tab colours unchanged.
        switch (position) {
            case 0:
                tv_publish_message.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
                tv_receive_message.setTextColor(getResources().getColor(R.color.text_color));
                view_publish_message_line.setBackgroundResource(R.color.red_btn_bg_color);
                view_receive_message_line.setBackgroundResource(R.color.view_line);
                break;
            case 1:
                tv_publish_message.setTextColor(getResources().getColor(R.color.text_color));
                tv_receive_message.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
                view_publish_message_line.setBackgroundResource(R.color.view_line);
                view_receive_message_line.setBackgroundResource(R.color.red_btn_bg_color);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Sends only the method name message.getNew. Both callbacks are empty, so neither the result
     * nor a failure changes the screen.
     */
    public void getNew() {
        RequestParams params = new RequestParams();
        params.put("method", "message.getNew");
        new BaseMode().PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailure(Object msg) {

            }
        });
    }
}
