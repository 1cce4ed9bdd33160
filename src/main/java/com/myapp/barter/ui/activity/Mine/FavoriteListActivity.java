/*
 * Shows the user's favorite goods in a pull-to-refresh, load-more list, paged through
 * FavoriteListViewMode. initView builds the view mode and adapter and registers this activity as
 * the list's loading listener. initData asks for page 1, and onRefresh, onLoadMore and a
 * successful delete each ask for a page again. Results arrive in FavoriteListResult and
 * DeleteCollectionResult, which parse the JSON text with GsonHelper and update the adapter, the
 * empty-state layout and the paging fields page and amount.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.FavoriteListAdapter;
import com.myapp.barter.ui.bean.FavoriteGoodsBean;
import com.myapp.barter.ui.bean.FavoriteListBean;
import com.myapp.barter.ui.mvvm.view.FavoriteListView;
import com.myapp.barter.ui.mvvm.viewmode.FavoriteListViewMode;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListActivity extends BaseActivity implements FavoriteListView, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_fav)
    XRecyclerView recycler_fav;

    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;

    private FavoriteListViewMode mFavoriteListViewMode;
    private FavoriteListAdapter mFavoriteListAdapter;

    /**
     * Page number of the latest request, starting at 1; raised by onLoadMore and lowered again
     * when that page fails to load.
     */
    int page = 1;
    /**
     * Item count of the last successful response; onLoadMore reads it to decide whether another
     * page may exist.
     */
    private int amount = 0;
    private List<FavoriteGoodsBean> datas = new ArrayList<>();

    @Override
    protected void init( Bundle savedInstanceState ) {
        super.init( savedInstanceState );

        initToolBar();//初始化Toolbar
        showOrHideToolBarNavigation( true );
        //设置标题
        setTitle( getResources().getString( R.string.str_my_fav ) );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite_list;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public void initView() {

        mFavoriteListViewMode = new FavoriteListViewMode( this );
        mFavoriteListAdapter=new FavoriteListAdapter( datas, this, mFavoriteListViewMode );

        //设置LayoutManager
        configRecycleView( recycler_fav, new LinearLayoutManager( this ) );
        recycler_fav.setNestedScrollingEnabled( false );
        recycler_fav.setRefreshProgressStyle( 0 );  //设置进度条的样式
        recycler_fav.setLoadingMoreProgressStyle( 17 ); //设置加载更多的样式
        recycler_fav.setArrowImageView( R.mipmap.icon_pull_down );
        // This activity receives the list's pull-to-refresh and load-more callbacks, which drive
        // onRefresh and onLoadMore.
        recycler_fav.setLoadingListener( this );
        recycler_fav.setAdapter( mFavoriteListAdapter );
        recycler_fav.setPullRefreshEnabled( true );
    }

    @Override
    public void initData() {
        // The first load passes true as the second argument, while refresh, load-more and
        // post-delete reloads pass false.
        mFavoriteListViewMode.getFavoriteList( page, true );
    }

    @Override
    public void FavoriteListResult( Object o ) {
        // The response text is checked for success first; only a success payload is parsed into
        // FavoriteListBean.
        if(GsonHelper.GsonToBoolean(o.toString())) {
            FavoriteListBean responseData = GsonHelper.GsonToBean( o.toString(), FavoriteListBean.class );
            amount = responseData.getList().size();
            // An empty page 1 means no favorites at all, so the empty-state layout replaces the
            // list; an empty later page only marks the end of the list.
            if (amount == 0) {
                if (page == 1) {
                    no_record_layout.setVisibility( View.VISIBLE );
                    recycler_fav.setVisibility( View.GONE );
                } else {
                    recycler_fav.setNoMore( true );
                }
            } else {
                no_record_layout.setVisibility( View.GONE );
                recycler_fav.setVisibility( View.VISIBLE );

                // Page 1 replaces the adapter's contents while later pages append, e.g. page 2
                // with 10 items is added after the 10 already shown.
                if(page == 1 &&mFavoriteListAdapter != null) {
                    mFavoriteListAdapter.clear();
                }

                datas = responseData.getList();
                mFavoriteListAdapter.addItem( datas );
                mFavoriteListAdapter.notifyDataSetChanged();
            }
            // refreshComplete runs on both branches so the list's refresh or load-more indicator
            // stops whatever the outcome.
            recycler_fav.refreshComplete();
        }else {
            recycler_fav.refreshComplete();
            // the next load-more asks for the failed page again
            if (page > 1) {
                page--;
            }
            showLoadFailMsg( GsonHelper.GsonToString(o.toString(), "msg") );
        }
    }

    @Override
    public void DeleteCollectionResult( Object o ) {
        if(GsonHelper.GsonToBoolean(o.toString())) {
            showLoadFailMsg("删除成功");
            // Reloads from the first page so the removed item drops out of the list.
            page = 1;
            mFavoriteListViewMode.getFavoriteList( page, false );

        }else {
            showLoadFailMsg( GsonHelper.GsonToString(o.toString(), "msg") );
        }
    }

    @Override
    public void showProgress() {
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        this.hud.dismiss();
    }

    @Override
    public void showLoadFailMsg( String msg ) {
        ToastyHelper.toastyNormal( this, msg );
    }

    @Override
    public void onRefresh() {
        page = 1;
        mFavoriteListViewMode.getFavoriteList( page, false );
    }

    @Override
    public void onLoadMore() {
        // A page shorter than 10 items is taken as the last one; e.g. amount 7 sets no-more, while
        // amount 10 requests page + 1.
        if (amount < 10) {
            recycler_fav.setNoMore( true );
        } else {
            page++;
            mFavoriteListViewMode.getFavoriteList( page, false );
        }
    }
}
