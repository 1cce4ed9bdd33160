/*
 * Shows one paged list of messages, its kind fixed by the type given to getInstance. loadingData,
 * onRefresh and onLoadMore all ask MessageViewMode for a page, and getMessageListResult receives
 * every answer. page holds the page last requested and amount the size of the last page received;
 * together they decide whether the list is replaced, extended or marked as finished. An empty
 * first page swaps the list for a placeholder that reloads on tap, and a LOGIN event restarts from
 * page 1.
 */
package com.myapp.barter.ui.activity.Message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseFragment;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.MessageAdapter;
import com.myapp.barter.ui.bean.MessageBean;
import com.myapp.barter.ui.mvvm.view.MessageView;
import com.myapp.barter.ui.mvvm.viewmode.MessageViewMode;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements MessageView, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_message)
    XRecyclerView recycler_message;
    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;
    private MessageViewMode mMessageViewMode;
    private MessageAdapter mMessageAdapter;
    private List<MessageBean.MessageDatas> datas = new ArrayList<>();
    /**
     * Starts at 1; onRefresh resets it, onLoadMore advances it, and a failed later page steps it
     * back.
     */
    private int page = 1;
    /**
     * Size of the last successful page. It starts at 0, so a load-more before any result only
     * marks the list as finished.
     */
    private int amount = 0;
    private int type;

    /**
     * title and type are set directly on the new instance; type chooses both the list requested
     * and the adapter's mode.
     */
    public static MessageFragment getInstance(String title, int type) {
        MessageFragment fragment = new MessageFragment();
        fragment.mTitle = title;
        fragment.type = type;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void loadingData() {
        // Requests the current page with true; pull-to-refresh and load-more pass false.
        mMessageViewMode.getMessageList(page, type, true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mMessageViewMode = new MessageViewMode(this);
        mMessageAdapter = new MessageAdapter(datas, mActivity, type);
        configRecycleView(recycler_message, new LinearLayoutManager(mActivity));
        recycler_message.setNestedScrollingEnabled(false);
        recycler_message.setRefreshProgressStyle(0);//设置下拉刷新样式
        recycler_message.setLoadingMoreProgressStyle(17);//设置上拉加载样式
        recycler_message.setArrowImageView(R.mipmap.icon_pull_down);//设置下拉刷新时箭头图标
        recycler_message.setLoadingListener(this);
        recycler_message.setPullRefreshEnabled(true);
        recycler_message.setAdapter(mMessageAdapter);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.no_record_layout})
    public void onClick(View v) {
        // The placeholder is shown only when page 1 came back empty, so this retries page 1.
        if (v == no_record_layout) {
            loadingData();
        }
    }

    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(mActivity, msg);
    }

    @Override
    public void getMessageListResult(Object response) {
        if (GsonHelper.GsonToBoolean(response.toString())) {
            MessageBean mMessageBean = GsonHelper.GsonToBean(response.toString(), MessageBean.class);
            amount = mMessageBean.getList().size();
            // Empty result: on page 1 the placeholder replaces the list; on a later page the list
            // is only marked as having no more.
            if (amount == 0) {
                if (page == 1) {
                    no_record_layout.setVisibility(View.VISIBLE);
                    recycler_message.setVisibility(View.GONE);
                } else {
                    recycler_message.setNoMore(true);
                }
            } else {
                no_record_layout.setVisibility(View.GONE);
                recycler_message.setVisibility(View.VISIBLE);
                // Page 1 clears the adapter first, so a refresh replaces the rows rather than
                // appending; later pages go on the end.
                if (page == 1) {
                    if (mMessageAdapter != null) {
                        mMessageAdapter.clear();
                    }
                }
                // datas is pointed at the page just received rather than kept as the whole list;
                // the adapter collects the rows through addItem.
                datas = mMessageBean.getList();
                mMessageAdapter.addItem(datas);
                mMessageAdapter.notifyDataSetChanged();
            }
            // Ends whichever refresh or load-more indicator started this request.
            recycler_message.refreshComplete();
        } else {
            recycler_message.refreshComplete();
            // the next load-more asks for the failed page again
            if (page > 1) {
                page--;
            }
            showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mMessageViewMode.getMessageList(page, type, false);
    }

    @Override
    public void onLoadMore() {
        // a page with fewer than 10 items is the last one
        if (amount < 10) {
            recycler_message.setNoMore(true);
        } else {
            // Example: page 1 returned 10 rows, so page becomes 2 and page 2 is requested; if it
            // had returned 7 rows, no request would be made.
            page++;
            mMessageViewMode.getMessageList(page, type, false);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event e) {
        super.receiveEvent(e);
        if (e.getCode() == EventCode.Code.LOGIN) {
            // Resets to page 1, so the list is rebuilt after a login.
            onRefresh();
        }
    }
}
