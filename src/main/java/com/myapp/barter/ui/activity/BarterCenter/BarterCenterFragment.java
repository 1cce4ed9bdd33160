/*
 * Shows a paged goods list with three sort tabs and a two-level category popup, loading data
 * through GoodsListViewMode and receiving the replies in GoodsListResult and GoodsTypeResult. Each
 * request sends the shared page, status and car_id fields, and the tab clicks, the popup and the
 * refresh and load-more callbacks all change them. initView must run before loadingData because it
 * creates the view model. The type popup exists only after a successful category reply, and until
 * then the type tab does nothing. A failed list reply hands back the page number that was taken
 * for it.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseFragment;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.activity.home.SearchActivity;
import com.myapp.barter.ui.adapter.HomeRecommendAdapter;
import com.myapp.barter.ui.adapter.PopwinAdapter;
import com.myapp.barter.ui.bean.CategoryBean;
import com.myapp.barter.ui.bean.CommodityBean;
import com.myapp.barter.ui.bean.ParentCategoryBean;
import com.myapp.barter.ui.bean.SonCategoryBean;
import com.myapp.barter.ui.mvvm.view.GoodsListView;
import com.myapp.barter.ui.mvvm.viewmode.GoodsListViewMode;
import com.myapp.barter.view.MyItemDecoration;
import com.myapp.barter.view.MyPopWindow;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BarterCenterFragment extends BaseFragment implements GoodsListView,XRecyclerView.LoadingListener {
    @BindView(R.id.tv_goods_search)
    TextView tv_goods_search;
    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;
    @BindView(R.id.line_title)
    LinearLayout line_title;
    @BindView(R.id.linear_goods_synthesize)
    LinearLayout linear_goods_synthesize;
    @BindView(R.id.image_synthesize)
    ImageView image_synthesize;
    @BindView(R.id.tv_goods_synthesize)
    TextView  tv_goods_synthesize;
    @BindView(R.id.linear_goods_type)
    LinearLayout linear_goods_type;
    @BindView(R.id.tv_type)
    TextView  tv_type;
    @BindView(R.id.image_type)
    ImageView image_type;
    @BindView(R.id.linear_goods_value)
    LinearLayout linear_goods_value;
    @BindView(R.id.image_value)
    ImageView image_value;
    @BindView(R.id.tv_value)
    TextView  tv_value;
    @BindView(R.id.recycler_goods_list)
    XRecyclerView recycler_goods_list;
    private GoodsListViewMode mGoodsListViewMode;
    /**
     * Holds only the most recent page received; the adapter keeps the accumulated rows.
     */
    private List<CommodityBean.ListBean> datas = new ArrayList<>();
    private HomeRecommendAdapter mHomeRecommendAdapter;
    /**
     * Replaced by the server's category list on each successful type reply.
     */
    private List<ParentCategoryBean> parent_datas = new ArrayList<>();
    /**
     * Replaced by the children of whichever parent category was tapped last.
     */
    private List<SonCategoryBean> son_datas = new ArrayList<>();
    private PopwinAdapter mParentAdapter;
    private PopwinAdapter mSonAdapter;
    /**
     * Stays null until initPopTypeMenu runs, and onClick checks for that.
     */
    private MyPopWindow window_type;
    private ListView popwin_parent;
    private ListView popwin_son;
    private View popupView_type;
    /**
     * Names of the last tapped parent and child categories; only son is shown, on tv_type.
     */
    private String parent,son;
    /**
     * One-based page number of the latest list request: onRefresh sets it to 1, onLoadMore raises
     * it and a failed reply lowers it again.
     */
    int page = 1;
    /**
     * Item count of the latest successful page, which onLoadMore uses to decide whether another
     * page can exist.
     */
    private int amount = 0;
    /**
     * Sort mode sent with each request: 1 after a type is picked, 2 for the synthesize tab,
     * and 3 and 4 alternating on the value tab.
     */
    private int status = 1;
    /**
     * Id of the chosen child category, 0 until one is picked, sent with every list request.
     */
    private int car_id = 0 ;
    /**
     * 获取BarterCenterFragment实例
     *
     * @return BarterCenterFragment
     */
    public static BarterCenterFragment getInstance(String title) {
        BarterCenterFragment fragment = new BarterCenterFragment();
        fragment.mTitle = title;
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_barter_center;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The view model gets this fragment as its callback, so GoodsListResult and
        // GoodsTypeResult arrive here.
        mGoodsListViewMode = new GoodsListViewMode(this);
        mHomeRecommendAdapter = new HomeRecommendAdapter(datas,mActivity);
        configRecycleView(recycler_goods_list,new LinearLayoutManager(mActivity));
        //禁用嵌套滑动
        recycler_goods_list.setNestedScrollingEnabled(false);
        //设置下拉刷新样式
        recycler_goods_list.setRefreshProgressStyle(0);
        //设置上拉加载更多样式
        recycler_goods_list.setLoadingMoreProgressStyle(17);
        //设置当加载时候上下拉图标的样式,设置箭头图标
        recycler_goods_list.setArrowImageView(R.mipmap.icon_pull_down);
        // Routes pull-to-refresh to onRefresh and scroll-to-end to onLoadMore.
        recycler_goods_list.setLoadingListener(this);
        recycler_goods_list.addItemDecoration(new MyItemDecoration(mActivity, 1));
        recycler_goods_list.setAdapter(mHomeRecommendAdapter);
        recycler_goods_list.setPullRefreshEnabled(true);
    }

    @Override
    public void loadingData() {
        // Fetches the categories and the first page together; only this first load passes true as
        // the last argument, while refresh and load-more pass false.
        mGoodsListViewMode.getGoodsType();
        mGoodsListViewMode.getGoodsList(page,status,car_id,true);
    }

    @OnClick({R.id.tv_goods_search, R.id.linear_goods_synthesize,R.id.linear_goods_type,R.id.linear_goods_value})
    public void onClick(View view) {
        // Clicks are told apart by comparing the view with the bound fields, so those fields must
        // be set before any click arrives.
        if(view == tv_goods_search){
            Intent intent = new Intent(mActivity, SearchActivity.class);
            startActivity(intent);
            mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        } else if (view == linear_goods_synthesize){
            // Mode 2 replaces any earlier mode, so a later tap on the value tab starts again at 3.
            status = 2;
            tv_goods_synthesize.setTextColor(getResources().getColor(R.color.yellow_pale));
            image_synthesize.setBackgroundResource(R.mipmap.triangle_down_color);
            tv_type.setTextColor(getResources().getColor(R.color.default_text_color));
            image_type.setBackgroundResource(R.mipmap.triangle_down);
            tv_value.setTextColor(getResources().getColor(R.color.default_text_color));
            image_value.setBackgroundResource(R.mipmap.triangle_down);
            // Reloads the list under the new status, starting from page 1 through onRefresh.
            recycler_goods_list.refresh();
        } else if (view == linear_goods_type){
            // Opening the type menu does not reload the list. The reload happens only when a child
            // category is picked. The menu exists once the categories have loaded.
            if (window_type == null) {
                return;
            }
            // On API 24 and up the height is set to the space below the title bar, for example a
            // 1920 px screen with the bar ending at y=400 gives 1520 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                line_title.getGlobalVisibleRect(rect);
                int h = line_title.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                window_type.setHeight(h);
                window_type.showAsDropDown(line_title, 0, 0); //自适应显示范围
            } else {
                window_type.showAsDropDown(line_title, 0, 0);
            }
            // Highlights the type tab at once, though status and car_id change only when a child
            // category is chosen.
            tv_goods_synthesize.setTextColor(getResources().getColor(R.color.default_text_color));
            image_synthesize.setBackgroundResource(R.mipmap.triangle_down);
            tv_type.setTextColor(getResources().getColor(R.color.yellow_pale));
            image_type.setBackgroundResource(R.mipmap.triangle_down_color);
            tv_value.setTextColor(getResources().getColor(R.color.default_text_color));
            image_value.setBackgroundResource(R.mipmap.triangle_down);
        } else if (view == linear_goods_value){
            tv_goods_synthesize.setTextColor(getResources().getColor(R.color.default_text_color));
            image_synthesize.setBackgroundResource(R.mipmap.triangle_down);
            tv_type.setTextColor(getResources().getColor(R.color.default_text_color));
            image_type.setBackgroundResource(R.mipmap.triangle_down);
            tv_value.setTextColor(getResources().getColor(R.color.yellow_pale));
            // Alternates the value sort: coming from any other mode gives 3 with a down arrow, the
            // next tap 4 with an up arrow, then 3 again.
            if (status == 3) {
                //向上箭头
                status = 4;
                image_value.setBackgroundResource(R.mipmap.triangle_up_color);
            } else {
                status = 3;
                image_value.setBackgroundResource(R.mipmap.triangle_down_color);
            }
            recycler_goods_list.refresh();
        }
    }

    @Override
    public void GoodsListResult(Object result) {
        // A failed response shows the server's "msg", leaves the list as it was and takes back the
        // page it asked for.
        boolean isSuccess = GsonHelper.GsonToBoolean(result.toString());
        if(isSuccess){
            CommodityBean data = GsonHelper.GsonToBean(result.toString(), CommodityBean.class);
            amount =  data.getList().size();
            // An empty first page shows the empty-record layout, while an empty later page only
            // marks the list as having no more rows.
            if(amount==0){
                if(page==1){
                    no_record_layout.setVisibility(View.VISIBLE);
                    recycler_goods_list.setVisibility(View.GONE);
                }else{
                    recycler_goods_list.setNoMore(true);
                }
            }else {
                no_record_layout.setVisibility(View.GONE);
                recycler_goods_list.setVisibility(View.VISIBLE);
                // Clearing on page 1 makes a refresh replace the rows instead of appending to
                // them.
                if(page==1){
                    if(mHomeRecommendAdapter!=null){
                        mHomeRecommendAdapter.clear();
                    }
                }
                datas = data.getList();
                // Appends the new page to what the adapter already holds.
                mHomeRecommendAdapter.addItem(datas);
                mHomeRecommendAdapter.notifyDataSetChanged();
            }
            // Called on every path so the pull or load-more spinner always stops.
            recycler_goods_list.refreshComplete();
        } else{
            recycler_goods_list.refreshComplete();
            // Lowering the page lets the next load-more ask for the same page again; page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
            String msg = GsonHelper.GsonToString(result.toString(),"msg");
            showLoadFailMsg(msg);
        }
    }

    @Override
    public void GoodsTypeResult(Object result) {
        boolean isSuccess = GsonHelper.GsonToBoolean(result.toString());
        if(isSuccess){
            // On success the whole category tree is replaced and the popup is built again from
            // scratch.
            CategoryBean data = GsonHelper.GsonToListBean(result.toString(), CategoryBean.class);
            parent_datas = data.getData();
            initPopTypeMenu();
        } else{
            String msg = GsonHelper.GsonToString(result.toString(),"msg");
            showLoadFailMsg(msg);
        }
    }

    /**
     * Builds the category popup: tapping a parent fills the child list, and tapping a child picks
     * it, sets the filter and reloads the list.
     */
    private void initPopTypeMenu() {
        popupView_type = getLayoutInflater().inflate(R.layout.layout_popupwindow_list, null);
        popwin_parent = popupView_type.findViewById(R.id.list_one);
        popwin_son = popupView_type.findViewById(R.id.list_two);
        mParentAdapter = new PopwinAdapter<ParentCategoryBean>(mActivity,parent_datas,PopwinAdapter.PARENT);
        mSonAdapter = new PopwinAdapter<SonCategoryBean>(mActivity,son_datas,PopwinAdapter.SON);
        popwin_parent.setAdapter(mParentAdapter);
        popwin_son.setAdapter(mSonAdapter);
        mParentAdapter.setOnItemClickListener(new PopwinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                parent = parent_datas.get(position).getName();
                if(mSonAdapter!=null){
                    // The old children are cleared first so that addItem shows only the tapped
                    // parent's children.
                    mSonAdapter.clear();
                }
                son_datas = parent_datas.get(position).getChild();
                mSonAdapter.addItem(son_datas);
                mParentAdapter.setSelectItem(position);
            }
        });
        mSonAdapter.setOnItemClickListener(new PopwinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                son = son_datas.get(position).getName();
                car_id = son_datas.get(position).getId();
                // Choosing a category switches to mode 1, so the value tab's toggle next starts at
                // 3.
                status = 1;
                tv_type.setText(son);
                // Dismissing fires the dismiss listener below before the list reloads.
                window_type.dismiss();
                recycler_goods_list.refresh();
            }
        });
        // Fills the screen by default; on API 24 and up onClick resets the height each time the
        // popup is shown.
        window_type = new MyPopWindow(popupView_type, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Leaves the type tab highlighted however the popup closes, even when no child was
                // picked.
                tv_type.setTextColor(getResources().getColor(R.color.yellow_pale));
                image_type.setBackgroundResource(R.mipmap.triangle_down_color);
            }
        });
    }

    @Override
    public void showProgress() {
        // hud comes from BaseFragment.
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(mActivity,msg);
    }

    @Override
    public void onRefresh() {
        // 刷新
        page = 1;
        // page is reset first, so GoodsListResult treats the reply as a first page and clears the
        // old rows.
        mGoodsListViewMode.getGoodsList(page,status,car_id,false);
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        if(amount<10){
            recycler_goods_list.setNoMore(true);
        }else{
            page += 1;
            mGoodsListViewMode.getGoodsList(page,status,car_id,false);
        }
    }
}
