/*
 * Shows a paged list of goods for one category, with a sort bar and a two-level category popup.
 * initView reads the starting category id from the intent and wires up the list, and initData asks
 * GoodsListViewMode for the category tree and the first page. The answers come back through
 * GoodsListResult and GoodsTypeResult. The fields page, status and car_id are shared state:
 * pull-down resets page to 1, load-more raises it, and every request sends the current status and
 * car_id. So the sort buttons and the popup change those fields before calling refresh() on the
 * list. The popup exists only after the category tree has loaded.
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
import com.myapp.barter.core.base.BaseActivity;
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

/**
 * Desciption:  商品列表页
 */
public class GoodsListActivity extends BaseActivity implements GoodsListView, XRecyclerView.LoadingListener{

    @BindView(R.id.img_back)
    ImageView img_back;//退出
    @BindView(R.id.tv_goods_search)
    TextView tv_goods_search;//搜索
    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;//暂无数据
    @BindView(R.id.line_title)
    LinearLayout line_title;//标题栏按钮
    @BindView(R.id.linear_goods_synthesize)
    LinearLayout linear_goods_synthesize;//综合排序按钮
    @BindView(R.id.image_synthesize)
    ImageView image_synthesize;//综合排序图片
    @BindView(R.id.tv_goods_synthesize)
    TextView tv_goods_synthesize;//综合排序
    @BindView(R.id.linear_goods_type)
    LinearLayout linear_goods_type;//商品类别按钮
    @BindView(R.id.tv_type)
    TextView tv_type;//商品类别
    @BindView(R.id.image_type)
    ImageView image_type;//商品类别图片
    @BindView(R.id.linear_goods_value)
    LinearLayout linear_goods_value;//商品估价按钮
    @BindView(R.id.image_value)
    ImageView image_value;//商品估价图片
    @BindView(R.id.tv_value)
    TextView tv_value;//商品估价
    @BindView(R.id.recycler_goods_list)
    XRecyclerView recycler_goods_list;

    private HomeRecommendAdapter mHomeRecommendAdapter;
    private List<CommodityBean.ListBean> datas = new ArrayList<>();
    private PopwinAdapter mParentAdapter;
    private PopwinAdapter mSonAdapter;
    private List<ParentCategoryBean> parent_datas = new ArrayList<>();
    private List<SonCategoryBean> son_datas = new ArrayList<>();
    private MyPopWindow window_type;
    private ListView popwin_parent, popwin_son;
    private String son;
    private GoodsListViewMode mGoodsListViewMode;
    /**
     * Page to request next, starting at 1; onRefresh resets it, onLoadMore raises it and a failed
     * later page lowers it again.
     */
    int page = 1;
    /**
     * Item count of the last successful page; onLoadMore treats fewer than 10 as the end, so after
     * a 7-item page no further request is sent.
     */
    private int amount = 0;
    private int status = 1;// 1.默认排序 2.综合排序 3.商品估价
    /**
     * Category id sent with every list request: 0 when the intent carries none, then replaced by
     * any sub-category id picked in the popup.
     */
    private int car_id = 0;
    private View popupView_type;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void initView() {
        car_id = getIntent().getIntExtra("car_id",0);
        mGoodsListViewMode = new GoodsListViewMode(this);
        mHomeRecommendAdapter = new HomeRecommendAdapter(datas, this);
        // Later results reach the adapter through its addItem and clear methods.
        configRecycleView(recycler_goods_list, new LinearLayoutManager(this));
        recycler_goods_list.setNestedScrollingEnabled(false);
        recycler_goods_list.setRefreshProgressStyle(0);
        recycler_goods_list.setLoadingMoreProgressStyle(17);
        recycler_goods_list.setArrowImageView(R.mipmap.icon_pull_down);
        // This activity is the loading listener, so pulling down runs onRefresh and reaching the
        // bottom runs onLoadMore.
        recycler_goods_list.setLoadingListener(this);
        recycler_goods_list.addItemDecoration(new MyItemDecoration(this, 1));
        recycler_goods_list.setAdapter(mHomeRecommendAdapter);
        recycler_goods_list.setPullRefreshEnabled(true);
    }

    @Override
    public void initData() {
        // Both requests start together; the category popup is built only when GoodsTypeResult
        // succeeds, and the first page is fetched with status 1 and the passed-in car_id.
        mGoodsListViewMode.getGoodsType();
        mGoodsListViewMode.getGoodsList(page,status,car_id,true);
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    /**
     * Each sort button sets status, highlights its own label and arrow, resets the other two, and
     * then calls refresh(); status is set first because the reload requests read it.
     */
    @OnClick({R.id.img_back, R.id.tv_goods_search, R.id.linear_goods_synthesize, R.id.linear_goods_type, R.id.linear_goods_value})
    public void onClick(View v) {
        if (v == img_back) {
            finish();
        }else if (v == tv_goods_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        }else if (v == linear_goods_synthesize) {
            status = 2;
            tv_goods_synthesize.setTextColor(getResources().getColor(R.color.yellow_pale));
            image_synthesize.setBackgroundResource(R.mipmap.triangle_down_color);
            tv_type.setTextColor(getResources().getColor(R.color.default_text_color));
            image_type.setBackgroundResource(R.mipmap.triangle_down);
            tv_value.setTextColor(getResources().getColor(R.color.default_text_color));
            image_value.setBackgroundResource(R.mipmap.triangle_down);
            recycler_goods_list.refresh();

        }else if (v == linear_goods_type) {
            // Opening the category popup does not reload. The list reloads, in the default sort,
            // only when a sub-category is picked.
            if (window_type == null) {
                // window_type stays null until the category tree has loaded, so taps before that,
                // or after a failed load, do nothing.
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                line_title.getGlobalVisibleRect(rect);
                // On API 24 and above the height is set to the space below the title bar: with a
                // 1920-pixel screen and a title bar ending at 300, h is 1620.
                int h = line_title.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                window_type.setHeight(h);
                window_type.showAsDropDown(line_title, 0, 0);
            } else {
                // Older versions show the popup at the MATCH_PARENT size it was built with.
                window_type.showAsDropDown(line_title, 0, 0);
            }
            tv_goods_synthesize.setTextColor(getResources().getColor(R.color.default_text_color));
            image_synthesize.setBackgroundResource(R.mipmap.triangle_down);
            tv_type.setTextColor(getResources().getColor(R.color.yellow_pale));
            image_type.setBackgroundResource(R.mipmap.triangle_down_color);
            tv_value.setTextColor(getResources().getColor(R.color.default_text_color));
            image_value.setBackgroundResource(R.mipmap.triangle_down);
        }else if (v == linear_goods_value) {
            status = 3;
            tv_goods_synthesize.setTextColor(getResources().getColor(R.color.default_text_color));
            image_synthesize.setBackgroundResource(R.mipmap.triangle_down);
            tv_type.setTextColor(getResources().getColor(R.color.default_text_color));
            image_type.setBackgroundResource(R.mipmap.triangle_down);
            tv_value.setTextColor(getResources().getColor(R.color.yellow_pale));
            image_value.setBackgroundResource(R.mipmap.triangle_down_color);
            recycler_goods_list.refresh();
        }
    }


    @Override
    public void GoodsListResult(Object data) {
        // The success check picks between rendering the page and the failure path; refreshComplete
        // is called in both branches so the loading indicator stops.
        if (GsonHelper.GsonToBoolean(data.toString())){
            CommodityBean mCommodityBean = GsonHelper.GsonToBean(data.toString(),CommodityBean.class);
            // amount is stored for onLoadMore before the empty checks.
            amount = mCommodityBean.getList().size();
            if (amount == 0){
                // An empty first page means there is no data at all, so the empty layout replaces
                // the list; an empty later page only marks the end of the list.
                if (page ==1){
                    //数据为空
                    no_record_layout.setVisibility(View.VISIBLE);
                    recycler_goods_list.setVisibility(View.GONE);
                }else {
                    recycler_goods_list.setNoMore(true);
                }
            }else{
                no_record_layout.setVisibility(View.GONE);
                recycler_goods_list.setVisibility(View.VISIBLE);
                if (page == 1){
                    // Page 1 replaces what is shown, whether it came from a pull-down, a new sort
                    // or a new category; later pages are appended.
                    if (mHomeRecommendAdapter != null){
                        mHomeRecommendAdapter.clear();
                    }
                }

                datas = mCommodityBean.getList();
                mHomeRecommendAdapter.addItem(datas);
                mHomeRecommendAdapter.notifyDataSetChanged();
            }
            recycler_goods_list.refreshComplete();
        }else {
            // A failed page ends the indicator and is asked for again by the next load-more.
            recycler_goods_list.refreshComplete();
            // After a page-3 failure, page returns to 2, so the next load-more asks for 3 again;
            // amount keeps the last successful size.
            if (page > 1) {
                page--;
            }
            String msg = GsonHelper.GsonToString(data.toString(),"msg");
            showLoadFailMsg(msg);
        }
    }

    @Override
    public void GoodsTypeResult(Object data) {
        if (GsonHelper.GsonToBoolean(data.toString())) {
            // parent_datas is replaced by the parsed category data, which the popup adapters built
            // below read.
            parent_datas = GsonHelper.GsonToListBean(data.toString(), CategoryBean.class).getData();
            // The first top-level category whose id equals car_id gives the label; if none
            // matches, tv_type is left unchanged.
            for (int i = 0;i < parent_datas.size();i++){
                if (car_id == parent_datas.get(i).getId()){
                    tv_type.setText(parent_datas.get(i).getName());
                    break;
                }
            }
            // Building the popup here is what makes the type button usable.
            initPopTypeMenu();
        }else {
            String msg = GsonHelper.GsonToString(data.toString(),"msg");
            showLoadFailMsg(msg);
        }
    }

    /**
     * Builds the two-column category popup over parent_datas and son_datas: picking a parent fills
     * the right column, and picking a child applies it as the filter.
     */
    private void initPopTypeMenu() {
        popupView_type = getLayoutInflater().inflate(R.layout.layout_popupwindow_list, null);
        popwin_parent = popupView_type.findViewById(R.id.list_one);
        popwin_son = popupView_type.findViewById(R.id.list_two);
        mParentAdapter = new PopwinAdapter<ParentCategoryBean>(this, parent_datas, PopwinAdapter.PARENT);
        mSonAdapter = new PopwinAdapter<SonCategoryBean>(this, son_datas, PopwinAdapter.SON);
        popwin_parent.setAdapter(mParentAdapter);
        popwin_son.setAdapter(mSonAdapter);
        mParentAdapter.setOnItemClickListener(new PopwinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mSonAdapter != null) {
                    mSonAdapter.clear();
                }
                // son_datas is pointed at the chosen parent's children, so the child click handler
                // below indexes into that same list.
                son_datas = parent_datas.get(position).getChild();
                mSonAdapter.addItem(son_datas);
                mParentAdapter.setSelectItem(position);
            }
        });
        mSonAdapter.setOnItemClickListener(new PopwinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                son = son_datas.get(position).getName();
                // Choosing a child switches the filter to its id and sets status back to 1, so the
                // reload uses the default sort within that category.
                car_id = son_datas.get(position).getId();
                status = 1;
                tv_type.setText(son);
                window_type.dismiss();
                recycler_goods_list.refresh();

            }
        });
        // The popup is built full-screen; on API 24 and above the type click narrows its height
        // before showing it.
        window_type = new MyPopWindow(popupView_type, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // When the popup closes, the type label and arrow are set to the highlighted
                // colours.
                tv_type.setTextColor(getResources().getColor(R.color.yellow_pale));
                image_type.setBackgroundResource(R.mipmap.triangle_down_color);
            }
        });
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
        ToastyHelper.toastyNormal(this,msg);
    }

    @Override
    public void onRefresh() {
        // Pull-down, sort changes and category picks all arrive here: page goes back to 1 and the
        // current status and car_id are sent.
        page = 1;
        mGoodsListViewMode.getGoodsList(page, status,car_id,false);
    }

    @Override
    public void onLoadMore() {
        // Uses the size of the last successful page: after a page of 10 or more items, page goes
        // from 1 to 2 and page 2 is requested.
        if (amount < 10) {
            recycler_goods_list.setNoMore(true);
        } else {
            page++;
            mGoodsListViewMode.getGoodsList(page, status,car_id,false);
        }
    }

}
