/*
 * Home screen fragment that loads adverts, goods categories, notices, a headline article and
 * recommended goods through HomeViewMode, and shows each result in a banner, a grid, a scrolling
 * notice bar, an image or a list. loadingData starts the requests, and each ...Result callback
 * parses the JSON text with GsonHelper and either fills its view or toasts the response's "msg"
 * field. Pull-to-refresh and the COLLECT_SECCESS event reload the recommended list. The IS_COLLECT
 * event sends an add-to-collection request, and if it succeeds that request posts COLLECT_SECCESS,
 * which reloads the list in turn. initView creates the view models and the adapter that the
 * requests and callbacks rely on, so it has to run first.
 */
package com.myapp.barter.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseFragment;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.activity.BarterCenter.GoodsListActivity;
import com.myapp.barter.ui.activity.Publish.PublishActivity;
import com.myapp.barter.ui.activity.WebActyivity;
import com.myapp.barter.ui.adapter.HomeRecommendAdapter;
import com.myapp.barter.ui.adapter.ShopTypeAdapter;
import com.myapp.barter.ui.bean.AdvertBean;
import com.myapp.barter.ui.bean.ArticlesBean;
import com.myapp.barter.ui.bean.CategoryBean;
import com.myapp.barter.ui.bean.CommodityBean;
import com.myapp.barter.ui.bean.NoticeBean;
import com.myapp.barter.ui.bean.ParentCategoryBean;
import com.myapp.barter.ui.mvvm.view.CollectionView;
import com.myapp.barter.ui.mvvm.view.HomeView;
import com.myapp.barter.ui.mvvm.viewmode.CollectionViewMode;
import com.myapp.barter.ui.mvvm.viewmode.HomeViewMode;
import com.myapp.barter.view.AutoVerticalViewView;
import com.myapp.barter.view.MyGridView;
import com.myapp.barter.view.MyItemDecoration;
import com.yobo.third_sdk.widget.bgabanner.BGABanner;
import com.yobo.third_sdk.widget.uitrarefresh.UTRefreshLayout;
import com.yobo.third_sdk.widget.uitrarefresh.ptr.PtrDefaultHandler;
import com.yobo.third_sdk.widget.uitrarefresh.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeView, BGABanner.Adapter<ImageView, AdvertBean.ListBean>,
    BGABanner.Delegate<ImageView, AdvertBean.ListBean>, CollectionView {
  @BindView(R.id.tv_head_publish) TextView tv_head_publish;
  @BindView(R.id.tv_input_translucent) TextView tv_input_translucent;
  @BindView(R.id.banner_home_adv) BGABanner banner_home_adv;
  @BindView(R.id.grid_shop) MyGridView grid_shop;
  @BindView(R.id.image_guide) ImageView image_guide;
  @BindView(R.id.recycler_recommend) RecyclerView recycler_recommend;
  @BindView(R.id.banner_home_new) BGABanner banner_home_new;
  @BindView(R.id.tv_more) TextView tv_more;
  /**
   * The notice bar field is bound to the view with id tb.
   */
  @BindView(R.id.tb) AutoVerticalViewView autoVerticalViewView;
  @BindView(R.id.refresh_home_layout) UTRefreshLayout refresh_home_layout;

  private HomeViewMode mHomeViewMode;
  private NoticeBean mNoticeBean;
  private ShopTypeAdapter mShopTypeAdapter;
  private HomeRecommendAdapter mHomeRecommendAdapter;
  private ArticlesBean mArticlesBean;
  private CollectionViewMode mCollectionViewMode;
  /**
   * Starts as the empty list the recommend adapter is built with, and is reassigned to each
   * response's list, whose items reach the adapter through addItem.
   */
  private List<CommodityBean.ListBean> datas = new ArrayList<>();
  /**
   * page starts at 1 and is never changed in this class. amount holds the size of the latest
   * recommended batch.
   */
  private int page = 1, amount = 0;
  /**
   * Category key chosen in onClick and passed as the "type" extra. It keeps its last value between
   * taps.
   */
  private String type;

  /**
   * Stores the title in the inherited mTitle field instead of passing it through arguments.
   */
  public static HomeFragment getInstance(String title) {
    HomeFragment fragment = new HomeFragment();
    fragment.mTitle = title;
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    // Horizontal swipes, such as on the banners, do not start a pull refresh.
    refresh_home_layout.disableWhenHorizontalMove(true);
    refresh_home_layout.setPtrHandler(new PtrDefaultHandler() {

      // Pull refresh passes false, while the first load in loadingData passes true.
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        //下拉刷新
        mHomeViewMode.getRecommendGoodsList(false);
      }

      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // For a ScrollView, refresh is allowed only at scroll position 0. Any other content always
        // allows it.
        if (content instanceof ScrollView) {
          //判断是否初始位置
          return ((ScrollView) content).getScrollY() == 0;
        }
        return true;
      }
    });
    // Both view models receive this fragment as the view for their result callbacks.
    mHomeViewMode = new HomeViewMode(this);
    mCollectionViewMode = new CollectionViewMode(this);
    //绑定广告条数据
    banner_home_adv.setAdapter(this);
    banner_home_adv.setDelegate(this);
    //绑定公告数据
    banner_home_new.setAdapter((BGABanner.Adapter<ImageView, NoticeBean.DataBean>) (banner, itemView, model, position) -> {
      GlideHelper.loadImageView(mActivity, model.getImg(), itemView);
    });
    banner_home_new.setDelegate((BGABanner.Delegate<ImageView, NoticeBean.DataBean>) (banner, itemView, model, position) -> {
      startActivity(new Intent(mActivity, WebActyivity.class).putExtra("url", model.getUrl()));
    });
    mHomeRecommendAdapter = new HomeRecommendAdapter(datas, mActivity);
    configRecycleView(recycler_recommend, new LinearLayoutManager(mActivity));
    // Turns off the list's own nested scrolling, so it scrolls along with the surrounding page.
    recycler_recommend.setNestedScrollingEnabled(false);
    recycler_recommend.addItemDecoration(new MyItemDecoration(mActivity, 1));
    recycler_recommend.setAdapter(mHomeRecommendAdapter);
  }

  @Override
  public void initData() { }

  @Override
  public void loadingData() {
    // Each request is answered through its own ...Result callback below.
    mHomeViewMode.getAdvertList();
    mHomeViewMode.getGoodsType();
    mHomeViewMode.getNoticeList();
    mHomeViewMode.getArticles();
    mHomeViewMode.getRecommendGoodsList(true);
  }

  @OnClick({R.id.tv_input_translucent, R.id.tv_head_publish, R.id.tv_home_category_traffic_tool
      , R.id.tv_home_category_phone, R.id.tv_home_category_digital_products, R.id.tv_home_category_desktop
      , R.id.tv_home_category_notebook, R.id.tv_home_category_flat_computer, R.id.tv_home_category_literary_outdoors
      , R.id.tv_home_category_home_appliances, R.id.tv_home_category_clothing_bags, R.id.tv_home_category_toy
      , R.id.image_guide})
  public void onClick(View v) {
    // The three special views are matched by reference, and every remaining id in the annotation
    // falls through to the category switch.
    if (v == image_guide) {
      // Shows fixed toast text for the guide image. Once ArticlesResult sets its own listener on
      // this view, taps on it no longer reach this method.
      showLoadFailMsg("易物头条");
    } else if (v == tv_input_translucent) {// 跳转搜索页面
      startActivity(new Intent(mActivity, SearchActivity.class));
    } else if (v == tv_head_publish) { // 发布
      startActivity(new Intent(mActivity, PublishActivity.class));
    } else {
      // Maps each category id to a key string. For example, the toy entry gives "category_toy",
      // which is then sent to GoodsListActivity.
      switch (v.getId()) {
        case R.id.tv_home_category_phone: // 手机
          type = "phone";
          break;
        case R.id.tv_home_category_digital_products:  // 数码
          type = "digital_products";
          break;
        case R.id.tv_home_category_desktop: // 台式机
          type = "desktop";
          break;
        case R.id.tv_home_category_notebook: // 笔记本
          type = "notebook";
          break;
        case R.id.tv_home_category_flat_computer: // 平板
          type = "flat_computer";
          break;
        case R.id.tv_home_category_traffic_tool:  // 交通工具
          type = "traffic_tool";
          break;
        case R.id.tv_home_category_home_appliances: // 家电
          type = "home_appliances";
          break;
        case R.id.tv_home_category_literary_outdoors: // 文体户外
          type = "literary_outdoors";
          break;
        case R.id.tv_home_category_clothing_bags: // 服饰箱包
          type = "clothing_bags";
          break;
        case R.id.tv_home_category_toy: // 玩具
          type = "category_toy";
          break;
      }
      startActivity(new Intent(mActivity, GoodsListActivity.class).putExtra("type", type));
    }
    // Runs after every branch, including the toast-only branch, where no activity has been
    // started.
    mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
  }

  @Override
  public void AdvertListResult(Object result) {
    // Success is judged by GsonHelper from the raw JSON text. On failure, the "msg" field is
    // shown.
    if (GsonHelper.GsonToBoolean(result.toString())) {
      AdvertBean mAdvertBean = GsonHelper.GsonToBean(result.toString(), AdvertBean.class);
      // An empty list leaves the banner with whatever data it already had.
      if (mAdvertBean.getList().size() > 0) {
        banner_home_adv.setData(mAdvertBean.getList(), null);
      }
    } else {
      showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
    }
  }

  @Override
  public void GoodsTypeResult(Object result) {
    if (GsonHelper.GsonToBoolean(result.toString())) {
      CategoryBean mCategoryBean = GsonHelper.GsonToListBean(result.toString(), CategoryBean.class);
      mShopTypeAdapter = new ShopTypeAdapter(getActivity(), mCategoryBean.getData());
      grid_shop.setAdapter(mShopTypeAdapter);
      grid_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // position indexes into the same list given to ShopTypeAdapter, and the category's id
          // goes out as the "car_id" extra.
          ParentCategoryBean mParentCategoryBean = mCategoryBean.getData().get(position);
          startActivity(new Intent(mActivity, GoodsListActivity.class).putExtra("car_id", mParentCategoryBean.getId()));
          mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        }
      });
    } else {
      showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
    }
  }

  /****************************************** 资讯 ************************************************/
  @Override
  public void ArticlesResult(Object result) {
    if (GsonHelper.GsonToBoolean(result.toString())) {
      // Kept in a field because the click listener below reads it later. Only the first article is
      // used.
      mArticlesBean = GsonHelper.GsonToListBean(result.toString(), ArticlesBean.class);
      if (mArticlesBean.getData().getList().size() > 0) {
        GlideHelper.loadImageView(mActivity, mArticlesBean.getData().getList().get(0).getCover(), image_guide);
        // Replaces the annotation-bound listener on image_guide, so afterwards a tap opens the
        // article URL instead of calling onClick.
        image_guide.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            startActivity(new Intent(mActivity, WebActyivity.class).putExtra("url", mArticlesBean.getData().getList().get(0).getUrl()));
          }
        });
      }
    } else {
      showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
    }
  }

  @Override
  public void RecommendGoodsResult(Object result) {
    if (GsonHelper.GsonToBoolean(result.toString())) {
      // The refresh header is finished on both the success and failure paths, so a failed pull
      // does not leave it spinning.
      refresh_home_layout.refreshComplete();
      CommodityBean mCommodityBean = GsonHelper.GsonToBean(result.toString(), CommodityBean.class);
      // page stays 1 here, so every successful result clears the list before the new items are
      // added.
      if (page == 1) {    //清空
        if (mHomeRecommendAdapter != null) {
          mHomeRecommendAdapter.clear();
        }
      }
      datas = mCommodityBean.getList();
      amount = datas.size();
      // The "more" label shows only for a full batch. For example, 7 items hide it and 10 show it.
      if (amount < 10) {
        tv_more.setVisibility(View.GONE);
      } else {
        tv_more.setVisibility(View.VISIBLE);
      }
      if (amount > 0) {
        mHomeRecommendAdapter.addItem(datas);
        mHomeRecommendAdapter.notifyDataSetChanged();
      }
    } else {
      refresh_home_layout.refreshComplete();
      showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
    }
  }

  @Override
  protected void receiveEvent(Event event) {
    super.receiveEvent(event);
    // This event is also posted by AddCollectionResult, so a successful collect reloads the
    // recommended list.
    if (event.getCode() == EventCode.Code.COLLECT_SECCESS) { //刷新首页
      mHomeViewMode.getRecommendGoodsList(false);
    } else if (event.getCode() == EventCode.Code.IS_COLLECT) { //添加收藏
      // The event's int payload is passed unchanged to AddCollection.
      mCollectionViewMode.AddCollection(event.getIntMessage());
    }
  }

  /****************************************** 收藏 ************************************************/
  @Override
  public void AddCollectionResult(Object result) {
    if (GsonHelper.GsonToBoolean(result.toString())) {
      // receiveEvent above turns this success event into a list reload.
      EventBusHelper.sendEvent(new Event<>(EventCode.Code.COLLECT_SECCESS));
    }
    // The "msg" text is toasted on both success and failure.
    showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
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
    ToastyHelper.toastyNormal(mActivity, msg);
  }

  @Override
  public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertBean.ListBean model, int position) {
    // Advert taps open the model's val value as the URL in WebActyivity.
    startActivity(new Intent(mActivity, WebActyivity.class).putExtra("url", model.getVal()));
  }

  @Override
  public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertBean.ListBean model, int position) {
    GlideHelper.loadImageView(mActivity, model.getImg(), itemView);
  }

  @Override
  public void NoticeListResult(Object result) {
    if (GsonHelper.GsonToBoolean(result.toString())) {
      mNoticeBean = GsonHelper.GsonToListBean(result.toString(), NoticeBean.class);
      //轮播公告
      autoVerticalViewView.setViews(mNoticeBean.getData());
      autoVerticalViewView.setOnItemClickListener(new AutoVerticalViewView.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
          // position indexes into the notice list held in the mNoticeBean field.
          startActivity(new Intent(mActivity, WebActyivity.class).putExtra("url", mNoticeBean.getData().get(position).getUrl()));
          mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        }
      });
      if (mNoticeBean.getData().size() > 0) {
        banner_home_new.setData(mNoticeBean.getData(), null);
      }
    } else {
      showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
    }
  }
}
