/*
 * Fills one row of the user's published goods list and drives its edit and shelf-state buttons.
 * The bean's marketable code decides both the label of btn_stand_up when the row is bound and what
 * a click on it does: 1 offers taking the item down, 2 marks it as traded and only shows a toast,
 * 3 offers putting it back up. Shelf changes go through the PublishListViewMode given to the
 * constructor, while editing opens PublishActivity with the goods id and category id.
 */
package com.myapp.barter.ui.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.activity.Publish.PublishActivity;
import com.myapp.barter.ui.bean.PublishListBean;
import com.myapp.barter.ui.mvvm.viewmode.PublishListViewMode;

public class PublishListHolder extends BaseHolder<PublishListBean.ListBean> {

    @BindView(R.id.image_publish)
    ImageView image_publish;
    @BindView(R.id.tv_publish_description)
    TextView tv_publish_description;
    @BindView(R.id.tv_publish_intention)
    TextView tv_publish_intention;
    @BindView(R.id.tv_publish_price)
    TextView tv_publish_price;
    @BindView(R.id.btn_stand_up)
    Button btn_stand_up;
    @BindView(R.id.btn_change)
    Button btn_change;
    private Activity mActivity;
    private PublishListViewMode publishListViewMode;

    public PublishListHolder(View itemView, Activity activity, PublishListViewMode publishListViewMode) {
        super(itemView);
        mActivity = activity;
        this.publishListViewMode = publishListViewMode;
    }

    @Override
    public void setData(final PublishListBean.ListBean data) {

        GlideHelper.loadImageView(mActivity, data.getImage_url(), image_publish);
        tv_publish_description.setText(data.getName());
        tv_publish_intention.setText(data.getBrief());
        tv_publish_price.setText("¥" + data.getPrice());

        // Codes other than 1, 2 or 3 leave the button text unchanged, so a holder bound again
        // keeps whatever label it showed before.
        if (data.getMarketable() == 1) {
            btn_stand_up.setText("下架");
        } else if (data.getMarketable() == 2) {
            btn_stand_up.setText("已交易");
        } else if (data.getMarketable() == 3) {
            btn_stand_up.setText("上架");
        }

        //编辑
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish screen gets the goods id and its category under the keys "goods_id"
                // and "goods_cat_id", unlike the details screens that use "id".
                mActivity.startActivity(new Intent(mActivity, PublishActivity.class)
                        .putExtra("goods_id", data.getId())
                        .putExtra("goods_cat_id", data.getGoods_cat_id()));
                mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
            }
        });

        //上下架
        btn_stand_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: marketable 1 sends "down", 3 sends "up", 2 only shows a toast, and any
                // other code makes the click do nothing.
                if (data.getMarketable() == 1) {
                    publishListViewMode.GoodsMarketable(data.getId(), "down");

                } else if (data.getMarketable() == 2) {
                    ToastyHelper.toastyNormal(mActivity, "该商品已交换");
                } else if (data.getMarketable() == 3) {
                    publishListViewMode.GoodsMarketable(data.getId(), "up");
                }
            }
        });
    }
}
