/*
 * Fills one row of the favorites list from a FavoriteGoodsBean and wires its delete and
 * transaction buttons. setData reads every displayed value from the bean's nested goods object, so
 * a bean whose getGoods() returns null fails before any view is filled. Deleting is handed to the
 * FavoriteListViewMode passed into the constructor, which the holder only calls and never creates.
 * The transaction button opens the goods details screen directly with the goods id.
 */
package com.myapp.barter.ui.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.ui.activity.BarterCenter.GoodsDetailsActivity;
import com.myapp.barter.ui.bean.FavoriteGoodsBean;
import com.myapp.barter.ui.mvvm.viewmode.FavoriteListViewMode;

/**
 * Describe:收藏列表Holder
 */
public class FavoriteListHolder extends BaseHolder<FavoriteGoodsBean> {

    @BindView(R.id.rt_goods_item)
    RelativeLayout rt_goods_item;
    @BindView(R.id.image_commodity)
    ImageView image_commodity;
    @BindView(R.id.tv_commodity_description)
    TextView tv_commodity_description;
    @BindView(R.id.tv_intention)
    TextView tv_intention;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.btn_transaction)
    Button btn_transaction;
    private Activity mActivity;
    private FavoriteListViewMode mFavoriteListViewMode;

    public FavoriteListHolder(View itemView, Activity activity, FavoriteListViewMode mFavoriteListViewMode) {
        super(itemView);
        mActivity = activity;
        this.mFavoriteListViewMode = mFavoriteListViewMode;
    }

    @Override
    public void setData(final FavoriteGoodsBean data) {

        GlideHelper.loadImageView(mActivity, data.getGoods().getImage_url(), image_commodity);
        tv_commodity_description.setText(data.getGoods().getName());
        tv_intention.setText(data.getGoods().getBrief());
        // The price is prefixed with the yuan sign, so a price of 12.5 shows as "¥12.5".
        tv_price.setText("¥" + data.getGoods().getPrice());

        //点击删除收藏
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the goods id is passed, so the view model identifies the favorite to delete
                // by goods rather than by any id of the favorite record itself.
                mFavoriteListViewMode.DeleteCollection(data.getGoods_id());
            }
        });

        //点击进入物品详情
        btn_transaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen gets the id under the key "id", the same key the recommend
                // list uses for that screen.
                mActivity.startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                        .putExtra("id", data.getGoods_id()));
                // Must come right after startActivity so the slide animations replace the default
                // transition.
                mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
            }
        });
    }
}
