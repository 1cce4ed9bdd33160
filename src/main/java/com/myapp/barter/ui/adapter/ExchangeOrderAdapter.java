/*
 * Shows exchange orders in a list, where each row describes an order and two of its items, item 0
 * and item 1. The base adapter receives the order list, and getHolder wraps each row view in an
 * OrderHolder whose view fields are assigned by the binding class. setData turns one order's
 * numeric status codes into an order label, a price-and-state line for each of the two items, and
 * a deposit pay button for each. The activity passed in loads the images and starts the pay and
 * detail screens from button clicks. kind_type is carried along with the detail request.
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
import com.myapp.barter.ui.activity.BarterCenter.OrderPayActivity;
import com.myapp.barter.ui.activity.Mine.ExchangeOrderDetailsActivity;
import com.myapp.barter.ui.bean.OrderBean;

import java.util.List;

public class ExchangeOrderAdapter extends BaseXRecyclerViewAdapter<OrderBean.ListBean> {

    /**
     * Used as the Glide context and to launch activities from the row buttons, so it has to stay
     * valid while rows are bound.
     */
    private Activity mActivity;
    /**
     * Forwarded unchanged to the details screen by every row's look button; the rows do not read
     * it anywhere else.
     */
    private int kind_type;
    private int order_type;

    public ExchangeOrderAdapter(List<OrderBean.ListBean> dataList, Activity activity, int kind_type,int order_type) {
        super(dataList);
        this.mActivity = activity;
        this.kind_type = kind_type;
        this.order_type = order_type;
    }

    @Override
    public BaseHolder<OrderBean.ListBean> getHolder(View view) {
        return new OrderHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_item;
    }

    /**
     * Holder for one order row; its view fields are package-private so the binding class can
     * assign them.
     */
    public class OrderHolder extends BaseHolder<OrderBean.ListBean> {

        @BindView(R.id.tv_order_code)
        TextView tv_order_code;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;

        //我的物品信息
        @BindView(R.id.rt_mine_good)
        RelativeLayout rt_mine_good;
        @BindView(R.id.image_mine_good)
        ImageView image_mine_good;
        @BindView(R.id.tv_mine_good_description)
        TextView tv_mine_good_description;
        @BindView(R.id.tv_mine_intention)
        TextView tv_mine_intention;
        @BindView(R.id.tv_mine_good_value)
        TextView tv_mine_good_value;
        @BindView(R.id.tv_exchange_title)
        TextView tv_exchange_title;
        //对方物品信息
        @BindView(R.id.rt_change_goods)
        RelativeLayout rt_change_goods;
        @BindView(R.id.image_change_goods)
        ImageView image_change_goods;
        @BindView(R.id.tv_change_goods_description)
        TextView tv_change_goods_description;
        @BindView(R.id.tv_change_intention)
        TextView tv_change_intention;
        @BindView(R.id.tv_change_goods_value)
        TextView tv_change_goods_value;

        @BindView(R.id.rt_exchange)
        RelativeLayout rt_exchange;
        @BindView(R.id.btn_look)
        Button btn_look;
        @BindView(R.id.btn_pay)
        Button btn_pay;
        @BindView(R.id.btn_pay1)
        Button btn_pay1;

        public OrderHolder(View itemView) {
            super(itemView);

        }

        /**
         * Precondition: data.getItems() must hold at least two entries. Index 0 fills the first
         * block and index 1 the second, and a shorter list throws IndexOutOfBoundsException.
         */
        @Override
        public void setData(OrderBean.ListBean data) {
            //订单号
            tv_order_code.setText(data.getOrder_id());
            //状态
            tv_order_status.setText("");
            // The label was blanked just before this so a recycled row does not keep another
            // order's status when no branch matches. The checks run top-down and the first match
            // wins. For example, status 1 with pay_status 3 shows pay_status_text whatever the
            // ship state, while status 1, pay_status 2, ship_status 3, confirm 2 matches nothing
            // and leaves the label empty.
            if (data.getStatus() == 1 && data.getPay_status() == 3) {
                tv_order_status.setText(data.getPay_status_text());
            } else if (data.getStatus() == 1 && data.getPay_status() == 2 && data.getShip_status() == 1) {
                // ship_status 1 and 2 both show ship_status_text, so only the server-supplied text
                // tells them apart.
                tv_order_status.setText(data.getShip_status_text());
            } else if (data.getStatus() == 1 && data.getPay_status() == 2 && data.getShip_status() == 2) {
                tv_order_status.setText(data.getShip_status_text());
            } else if (data.getStatus() == 1 && data.getPay_status() == 2 && data.getShip_status() == 3 && data.getConfirm() == 1) {
                // confirm values 1 and 3 use confirm_status_text; any other confirm value leaves
                // the label empty.
                tv_order_status.setText(data.getConfirm_status_text());
            } else if (data.getStatus() == 1 && data.getPay_status() == 2 && data.getShip_status() == 3 && data.getConfirm() == 3) {
                tv_order_status.setText(data.getConfirm_status_text());
            }else if(data.getStatus() == 2){
                tv_order_status.setText("已完成");
            }else if(data.getStatus() == 3){
                tv_order_status.setText("已取消");
            }

            //我的物品信息
            GlideHelper.loadImageView(mActivity, data.getItems().get(0).getImage_url(), image_mine_good);
            tv_mine_good_description.setText(data.getItems().get(0).getName());
            tv_mine_intention.setText(data.getItems().get(0).getAddon());
            // Cleared for the same recycling reason as the order label. Combinations outside the
            // chain below, such as is_pay 1, is_ship 1, is_confirm 2, leave the line blank.
            tv_mine_good_value.setText("");
            // Before confirmation the line shows amount with the pay or ship text, and from
            // confirmation on it shows price. For example, is_pay 1, is_ship 0 and amount 50 give
            // "¥50(" followed by ship_text and ")".
            if (data.getItems().get(0).getIs_pay() == 0) {//待支付
                tv_mine_good_value.setText("¥" + data.getItems().get(0).getAmount() + "(" + data.getItems().get(0).getPay_text() + ")");
            } else if (data.getItems().get(0).getIs_pay() == 1 && data.getItems().get(0).getIs_ship() == 0) {//待发货
                tv_mine_good_value.setText("¥" + data.getItems().get(0).getAmount() + "(" + data.getItems().get(0).getShip_text() + ")");
            } else if (data.getItems().get(0).getIs_pay() == 1 && data.getItems().get(0).getIs_ship() == 1 && data.getItems().get(0).getIs_confirm() == 0) {//已发货
                tv_mine_good_value.setText("¥" + data.getItems().get(0).getAmount() + "(" + data.getItems().get(0).getShip_text() + ")");
            } else if (data.getItems().get(0).getIs_pay() == 1 && data.getItems().get(0).getIs_ship() == 1 && data.getItems().get(0).getIs_confirm() == 1 && data.getItems().get(0).getIs_refund() == 0) {//已收货确认
                tv_mine_good_value.setText("¥" + data.getItems().get(0).getPrice() + "(" + data.getItems().get(0).getConfirm_text() + ")");
            } else if (data.getItems().get(0).getIs_pay() == 1 && data.getItems().get(0).getIs_ship() == 1 && data.getItems().get(0).getIs_confirm() == 1 && data.getItems().get(0).getIs_refund() == 1) {//保证金申请退还中
                // Refund states 1 to 3 use fixed local text rather than a server-supplied label.
                tv_mine_good_value.setText("¥" + data.getItems().get(0).getPrice() + "(保证金申请退还中)");
            } else if (data.getItems().get(0).getIs_pay() == 1 && data.getItems().get(0).getIs_ship() == 1 && data.getItems().get(0).getIs_confirm() == 1 && data.getItems().get(0).getIs_refund() == 2) {//保证金退还成功
                tv_mine_good_value.setText("¥" + data.getItems().get(0).getPrice() + "(保证金退还成功)");
            } else if (data.getItems().get(0).getIs_pay() == 1 && data.getItems().get(0).getIs_ship() == 1 && data.getItems().get(0).getIs_confirm() == 1 && data.getItems().get(0).getIs_refund() == 3) {//保证金退还拒绝
                tv_mine_good_value.setText("¥" + data.getItems().get(0).getPrice() + "(保证金退还拒绝)");
            }
            // The deposit button shows only for kind_type 0 items that are still unpaid. Both
            // branches set visibility, so a recycled row never keeps a stale button.
            if(data.getItems().get(0).getKind_type() == 0 && data.getItems().get(0).getIs_pay() == 0 ){
                btn_pay.setText("支付保证金");
                btn_pay.setVisibility(View.VISIBLE);
            }else{
                btn_pay.setVisibility(View.GONE);
            }

            //对方物品信息
            GlideHelper.loadImageView(mActivity, data.getItems().get(1).getImage_url(), image_change_goods);
            tv_change_goods_description.setText(data.getItems().get(1).getName());
            tv_change_intention.setText(data.getItems().get(1).getAddon());
            tv_change_goods_value.setText("");
            // Same rules as for the first item, read from index 1 into the second block and into
            // btn_pay1.
            if (data.getItems().get(1).getIs_pay() == 0) {//待支付
                tv_change_goods_value.setText("¥" + data.getItems().get(1).getAmount() + "(" + data.getItems().get(1).getPay_text() + ")");
            } else if (data.getItems().get(1).getIs_pay() == 1 && data.getItems().get(1).getIs_ship() == 0) {//待发货
                tv_change_goods_value.setText("¥" + data.getItems().get(1).getAmount() + "(" + data.getItems().get(1).getShip_text() + ")");
            } else if (data.getItems().get(1).getIs_pay() == 1 && data.getItems().get(1).getIs_ship() == 1 && data.getItems().get(1).getIs_confirm() == 0) {//已发货
                tv_change_goods_value.setText("¥" + data.getItems().get(1).getAmount() + "(" + data.getItems().get(1).getShip_text() + ")");
            } else if (data.getItems().get(1).getIs_pay() == 1 && data.getItems().get(1).getIs_ship() == 1 && data.getItems().get(1).getIs_confirm() == 1 && data.getItems().get(1).getIs_refund() == 0) {//已收货确认
                tv_change_goods_value.setText("¥" + data.getItems().get(1).getPrice() + "(" + data.getItems().get(1).getConfirm_text() + ")");
            } else if (data.getItems().get(1).getIs_pay() == 1 && data.getItems().get(1).getIs_ship() == 1 && data.getItems().get(1).getIs_confirm() == 1 && data.getItems().get(1).getIs_refund() == 1) {//保证金申请退还中
                tv_change_goods_value.setText("¥" + data.getItems().get(1).getPrice() + "(保证金申请退还中)");
            } else if (data.getItems().get(1).getIs_pay() == 1 && data.getItems().get(1).getIs_ship() == 1 && data.getItems().get(1).getIs_confirm() == 1 && data.getItems().get(1).getIs_refund() == 2) {//保证金退还成功
                tv_change_goods_value.setText("¥" + data.getItems().get(1).getPrice() + "(保证金退还成功)");
            } else if (data.getItems().get(1).getIs_pay() == 1 && data.getItems().get(1).getIs_ship() == 1 && data.getItems().get(1).getIs_confirm() == 1 && data.getItems().get(1).getIs_refund() == 3) {//保证金退还拒绝
                tv_change_goods_value.setText("¥" + data.getItems().get(1).getPrice() + "(保证金退还拒绝)");
            }
            if(data.getItems().get(1).getKind_type() == 0 && data.getItems().get(1).getIs_pay() == 0 ){
                btn_pay1.setText("支付保证金");
                btn_pay1.setVisibility(View.VISIBLE);
            }else{
                btn_pay1.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind so each click uses the order currently bound
            // to this row, not one bound earlier.
            btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's pay_no, not the order id, is sent under the "order_id" extra,
                    // with payment_type fixed at 2.
                    mActivity.startActivity(new Intent(mActivity, OrderPayActivity.class).putExtra("order_id",data.getItems().get(0).getPay_no()).putExtra("payment_type",2));
                }
            });
            btn_pay1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity, OrderPayActivity.class).putExtra("order_id",data.getItems().get(1).getPay_no()).putExtra("payment_type",2));
                }
            });
            btn_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the adapter-wide kind_type, not the item's own kind_type that the pay
                    // buttons check.
                    mActivity.startActivity(new Intent(mActivity, ExchangeOrderDetailsActivity.class).putExtra("order_id", data.getOrder_id()).putExtra("kind_type",kind_type));
                }
            });
        }
    }
}
