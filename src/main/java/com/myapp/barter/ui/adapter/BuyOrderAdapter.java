/*
 * Shows the user's purchase orders, one row per OrderBean.ListBean. Each row holds the order id, a
 * status text picked from the order's status flags, the first product's image, name and price, and
 * a button that opens the order's details. The adapter keeps the Activity used for image loading
 * and for starting the details screen, and the inner OrderHolder reads both it and kind_type. Row
 * views come from layout_buy_order and are filled by BuyOrderAdapter$OrderHolder_ViewBinding.
 */
package com.myapp.barter.ui.adapter;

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
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.ui.activity.Mine.BuyOrderDetailsActivity;
import com.myapp.barter.ui.bean.OrderBean;

import java.util.List;

/**
 * 买产品的订单
 */

public class BuyOrderAdapter extends BaseXRecyclerViewAdapter<OrderBean.ListBean> {

    private Activity mActivity;
    private int kind_type;
    private int order_type;

    /**
     * kindType is passed to the details screen as the "kind_type" extra.
     */
    public BuyOrderAdapter(List<OrderBean.ListBean> list, Activity activity, int kindType, int orderType) {
        super(list);
        mActivity = activity;
        kind_type = kindType;
        order_type = orderType;
    }

    @Override
    public BaseHolder<OrderBean.ListBean> getHolder(View v) {
        return new OrderHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_buy_order;
    }

    public class OrderHolder extends BaseHolder<OrderBean.ListBean> {

        @BindView(R.id.tv_order_code)
        TextView tv_order_code;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.rt_mine_good)
        RelativeLayout rt_mine_good;
        @BindView(R.id.image_mine_good)
        ImageView image_mine_good;
        @BindView(R.id.tv_mine_good_description)
        TextView tv_mine_good_description;
        @BindView(R.id.tv_mine_good_value)
        TextView tv_mine_good_value;
        @BindView(R.id.btn_look)
        Button btn_look;

        public OrderHolder(View v) {
            super(v);
        }

        @Override
        public void setData(OrderBean.ListBean data) {
            tv_order_code.setText(data.getOrder_id());
            // The checks run in order. For status 1 the text depends on the stage: pay state 1 or
            // 3 shows payment text, paid with ship state 1 or 2 shows shipping text, and shipped
            // with confirm 1 or 3 shows confirm text. Status 2 and 3 use fixed labels. Any other
            // combination leaves the view empty.
            tv_order_status.setText("");
            // For example status 1, pay 2, ship 3, confirm 2 matches no branch, so the text stays
            // empty.
            if (data.getStatus()==1&&data.getPay_status()==1){
                tv_order_status.setText(data.getPay_status_text());
            }else if (data.getStatus()==1&&data.getPay_status()==3){
                tv_order_status.setText(data.getPay_status_text());
            }else if (data.getStatus()==1&&data.getPay_status()==2&&data.getShip_status()==1 ){
                tv_order_status.setText(data.getShip_status_text());
            }else if (data.getStatus()==1&&data.getPay_status()==2&&data.getShip_status()==2 ){
                tv_order_status.setText(data.getShip_status_text());
            }else if (data.getStatus()==1&&data.getPay_status()==2&&data.getShip_status()==3 && data.getConfirm()==1 ){
                tv_order_status.setText(data.getConfirm_status_text());
            }else if (data.getStatus()==1&&data.getPay_status()==2&&data.getShip_status()==3 && data.getConfirm()==3 ){
                tv_order_status.setText(data.getConfirm_status_text());
            }else if (data.getStatus()==2){
                tv_order_status.setText("已完成");
            }else if (data.getStatus()==3){
                tv_order_status.setText("已取消");
            }
            // Only the first item of the order is shown, and getItems() must hold at least one
            // item or get(0) throws.
            GlideHelper.loadImageView(mActivity, data.getItems().get(0).getImage_url(), image_mine_good);
            tv_mine_good_description.setText(data.getItems().get(0).getName());
            // The amount is prefixed with the ¥ sign, so an amount of 25 shows as ¥25.
            tv_mine_good_value.setText("¥" + data.getItems().get(0).getAmount());
            // The listener captures this row's data, and setData sets a new listener each time, so
            // a reused row opens the order it currently shows.
            btn_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the tapped row's order id under "order_id" together with the
                    // adapter-wide kind_type.
                    mActivity.startActivity(new Intent(mActivity, BuyOrderDetailsActivity.class)
                            .putExtra("order_id", data.getOrder_id())
                            .putExtra("kind_type", kind_type));
                }
            });
        }
    }
}
