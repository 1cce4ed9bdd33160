/*
 * Fills one row of the recommended goods list from a CommodityBean.ListBean. Tapping the whole row
 * and tapping the transaction button do the same thing: both open the goods details screen with
 * the item id. The collect button's label follows the bean's isfav flag, but a click does not
 * change that flag or the label here. It only posts an IS_COLLECT event carrying the id through
 * EventBusHelper, so whatever subscribes to that event does the actual favorite request and any
 * refresh of the row.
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
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.ui.activity.BarterCenter.GoodsDetailsActivity;
import com.myapp.barter.ui.bean.CommodityBean;

/**
 * Describe:热门物品推荐的Holder
 */
public class HomeRecommendHolder extends BaseHolder<CommodityBean.ListBean> {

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
    @BindView(R.id.btn_collect)
    Button btn_collect;
    @BindView(R.id.btn_transaction)
    Button btn_transaction;
    private Activity mActivity;

    public HomeRecommendHolder(View itemView, Activity activity) {
        super(itemView);
        mActivity = activity;
    }

    @Override
    public void setData(final CommodityBean.ListBean data) {

        GlideHelper.loadImageView(mActivity, data.getImage_url(), image_commodity);
        tv_commodity_description.setText(data.getName());
        tv_intention.setText(data.getBrief());
        // A price of 30 is shown as "¥30".
        tv_price.setText("¥" + data.getPrice());

        rt_goods_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                        .putExtra("id", data.getId()));
                mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
            }
        });

        // Both branches set the text, so a holder bound again to a different item never keeps the
        // earlier item's label.
        if (data.isIsfav()) {
            btn_collect.setText("已收藏");
        } else {
            btn_collect.setText("收藏");
        }

        //收藏点击事件
        btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id travels with the event; the item's current isfav state is not sent
                // with it.
                EventBusHelper.sendEvent(new Event<>(EventCode.Code.IS_COLLECT, data.getId()));
            }
        });

        //物品交换
        btn_transaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and extra as the row click, so either tap leads to the same screen.
                mActivity.startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                        .putExtra("id", data.getId()));
                mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
            }
        });
    }
}
