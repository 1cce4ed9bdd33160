/*
 * Shows a list of orders, one row per OrderBean.ListBean, through BaseXRecyclerViewAdapter, which
 * gets the row layout from getLayoutId and a holder from getHolder. Each OrderHolder's setData
 * fills in the order number and status text. It then fills two goods panels: element 0 of
 * getItems() drives the mine_good views and element 1 drives the change_goods views. Each panel
 * has an image, a name, addon text, a price line with a status suffix, and a deposit button. The
 * buttons open OrderPayActivity with an item's pay number, or OrderDetailsActivity with the order
 * id and this adapter's kind_type.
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
import com.myapp.barter.ui.activity.Mine.OrderDetailsActivity;
import com.myapp.barter.ui.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseXRecyclerViewAdapter<OrderBean.ListBean> {
    /**
     * Used as the Glide context and to start the pay and detail screens from button clicks.
     */
    private Activity mActivity;
    /**
     * Not used for display. It is only forwarded as the "kind_type" extra when order details are
     * opened.
     */
    private int kind_type;
    private int order_type;

    /**
     * The list goes to the base adapter. The other arguments are kept for use by every holder this
     * adapter creates.
     */
    public OrderAdapter(List<OrderBean.ListBean> list, Activity activity, int kind_type, int order_type) {
        super(list);
        this.mActivity = activity;
        this.kind_type = kind_type;
        this.order_type = order_type;
    }

    @Override
    public int getLayoutId() {
        // The item layout that each OrderHolder reads its bound ids from. Every @BindView id in
        // OrderHolder must exist in it with a matching view class.
        return R.layout.layout_order_item;
    }

    @Override
    public BaseHolder<OrderBean.ListBean> getHolder(View itemView) {
        // One holder is made per item view. It is an inner class, so it can reach mActivity and
        // kind_type.
        return new OrderHolder(itemView);
    }

    /**
     * Its fields are package-private so the separate binding class in this package can assign and
     * clear them.
     */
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
        @BindView(R.id.tv_mine_intention)
        TextView tv_mine_intention;
        @BindView(R.id.tv_mine_good_value)
        TextView tv_mine_good_value;
        @BindView(R.id.tv_exchange_title)
        TextView tv_exchange_title;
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

        @Override
        public void setData(final OrderBean.ListBean orderBean) {
            // Requires getItems() to hold at least two elements, because get(0) and get(1) are
            // read unconditionally. A shorter list throws IndexOutOfBoundsException. Every text
            // and visibility is set on each call, so a reused row never keeps the previous order's
            // state.
            tv_order_code.setText(orderBean.getOrder_id());//订单号

            // Branches are checked top to bottom. Status 1 picks a server text from the pay, ship
            // and confirm codes; statuses 2 and 3 use fixed labels. Any other combination matches
            // no branch and leaves the status text empty.
            tv_order_status.setText("");
            // When pay_status is 3, the pay text is shown whatever ship_status and confirm are.
            // For example, status 1, pay 2, ship 3, confirm 2 reaches none of the branches and
            // stays blank.
            if (orderBean.getStatus() == 1 && orderBean.getPay_status() == 3) {
                tv_order_status.setText(orderBean.getPay_status_text());
            } else if (orderBean.getStatus() == 1 && orderBean.getPay_status() == 2 && orderBean.getShip_status() == 1) {
                // Ship statuses 1 and 2 both show the server's ship text.
                tv_order_status.setText(orderBean.getShip_status_text());
            } else if (orderBean.getStatus() == 1 && orderBean.getPay_status() == 2 && orderBean.getShip_status() == 2) {
                tv_order_status.setText(orderBean.getShip_status_text());
            } else if (orderBean.getStatus() == 1 && orderBean.getPay_status() == 2 && orderBean.getShip_status() == 3 && orderBean.getConfirm() == 1) {
                // Confirm codes 1 and 3 both show the confirm text.
                tv_order_status.setText(orderBean.getConfirm_status_text());
            } else if (orderBean.getStatus() == 1 && orderBean.getPay_status() == 2 && orderBean.getShip_status() == 3 && orderBean.getConfirm() == 3) {
                tv_order_status.setText(orderBean.getConfirm_status_text());
            } else if (orderBean.getStatus() == 2) {
                //已完成
                tv_order_status.setText("已完成");
            } else if (orderBean.getStatus() == 3) {
                //已取消
                tv_order_status.setText("已取消");
            }

            //我要付的商品信息
            GlideHelper.loadImageView(mActivity, orderBean.getItems().get(0).getImage_url(), image_mine_good);
            // Name and addon text come from the same first item as the image.
            tv_mine_good_description.setText(orderBean.getItems().get(0).getName());
            tv_mine_intention.setText(orderBean.getItems().get(0).getAddon());
            // Until is_confirm is 1 the value shows getAmount(); after that it shows getPrice().
            // For example, amount 200 with pay text "T" gives "¥200(T)". Refund codes 1 to 3
            // replace the server text with fixed labels, and unlisted combinations leave the text
            // empty.
            tv_mine_good_value.setText("");
            // is_pay 0 matches first, so the ship, confirm and refund codes are ignored until
            // payment is recorded.
            if (orderBean.getItems().get(0).getIs_pay() == 0) {
                tv_mine_good_value.setText("¥" + orderBean.getItems().get(0).getAmount() + "(" + orderBean.getItems().get(0).getPay_text() + ")");
            } else if (orderBean.getItems().get(0).getIs_pay() == 1 && orderBean.getItems().get(0).getIs_ship() == 0) {
                // Both the unshipped case and the shipped-but-unconfirmed case below show the ship
                // text next to the amount.
                tv_mine_good_value.setText("¥" + orderBean.getItems().get(0).getAmount() + "(" + orderBean.getItems().get(0).getShip_text() + ")");
            } else if (orderBean.getItems().get(0).getIs_pay() == 1 && orderBean.getItems().get(0).getIs_ship() == 1 && orderBean.getItems().get(0).getIs_confirm() == 0) {
                tv_mine_good_value.setText("¥" + orderBean.getItems().get(0).getAmount() + "(" + orderBean.getItems().get(0).getShip_text() + ")");
            } else if (orderBean.getItems().get(0).getIs_pay() == 1 && orderBean.getItems().get(0).getIs_ship() == 1 && orderBean.getItems().get(0).getIs_confirm() == 1 && orderBean.getItems().get(0).getIs_refund() == 0) {
                // Once confirmed, the price shown changes from getAmount() to getPrice(). For
                // example, price 150 with is_refund 2 gives "¥150(保证金退还成功)".
                tv_mine_good_value.setText("¥" + orderBean.getItems().get(0).getPrice() + "(" + orderBean.getItems().get(0).getConfirm_text() + ")");
            } else if (orderBean.getItems().get(0).getIs_pay() == 1 && orderBean.getItems().get(0).getIs_ship() == 1 && orderBean.getItems().get(0).getIs_confirm() == 1 && orderBean.getItems().get(0).getIs_refund() == 1) {
                tv_mine_good_value.setText("¥" + orderBean.getItems().get(0).getPrice() + "(保证金申请退还中)");
            } else if (orderBean.getItems().get(0).getIs_pay() == 1 && orderBean.getItems().get(0).getIs_ship() == 1 && orderBean.getItems().get(0).getIs_confirm() == 1 && orderBean.getItems().get(0).getIs_refund() == 2) {
                tv_mine_good_value.setText("¥" + orderBean.getItems().get(0).getPrice() + "(保证金退还成功)");
            } else if (orderBean.getItems().get(0).getIs_pay() == 1 && orderBean.getItems().get(0).getIs_ship() == 1 && orderBean.getItems().get(0).getIs_confirm() == 1 && orderBean.getItems().get(0).getIs_refund() == 3) {
                tv_mine_good_value.setText("¥" + orderBean.getItems().get(0).getPrice() + "(保证金退还拒绝)");
            }

            // This depends on the first item's own kind_type, not the adapter's field. The button
            // is shown only for kind 1 items that are unpaid, and otherwise set to GONE so it
            // takes no space.
            if (orderBean.getItems().get(0).getKind_type() == 1 && orderBean.getItems().get(0).getIs_pay() == 0) {
                btn_pay.setText("支付保证金");
                btn_pay.setVisibility(View.VISIBLE);
            } else {
                btn_pay.setVisibility(View.GONE);
            }
            //以物换物信息
            GlideHelper.loadImageView(mActivity, orderBean.getItems().get(1).getImage_url(), image_change_goods);
            // The exchange panel mirrors the first panel, reading element 1 of getItems().
            tv_change_goods_description.setText(orderBean.getItems().get(1).getName());
            tv_change_intention.setText(orderBean.getItems().get(1).getAddon());
            tv_change_goods_value.setText("");
            // The branch order and labels match the first item's value line, so the same codes
            // produce the same text on both panels.
            if (orderBean.getItems().get(1).getIs_pay() == 0) {
                tv_change_goods_value.setText("¥" + orderBean.getItems().get(1).getAmount() + "(" + orderBean.getItems().get(1).getPay_text() + ")");
            } else if (orderBean.getItems().get(1).getIs_pay() == 1 && orderBean.getItems().get(1).getIs_ship() == 0) {
                tv_change_goods_value.setText("¥" + orderBean.getItems().get(1).getAmount() + "(" + orderBean.getItems().get(1).getShip_text() + ")");
            } else if (orderBean.getItems().get(1).getIs_pay() == 1 && orderBean.getItems().get(1).getIs_ship() == 1 && orderBean.getItems().get(1).getIs_confirm() == 0) {
                tv_change_goods_value.setText("¥" + orderBean.getItems().get(1).getAmount() + "(" + orderBean.getItems().get(1).getShip_text() + ")");
            } else if (orderBean.getItems().get(1).getIs_pay() == 1 && orderBean.getItems().get(1).getIs_ship() == 1 && orderBean.getItems().get(1).getIs_confirm() == 1 && orderBean.getItems().get(1).getIs_refund() == 0) {
                tv_change_goods_value.setText("¥" + orderBean.getItems().get(1).getPrice() + "(" + orderBean.getItems().get(1).getConfirm_text() + ")");
            } else if (orderBean.getItems().get(1).getIs_pay() == 1 && orderBean.getItems().get(1).getIs_ship() == 1 && orderBean.getItems().get(1).getIs_confirm() == 1 && orderBean.getItems().get(1).getIs_refund() == 1) {
                tv_change_goods_value.setText("¥" + orderBean.getItems().get(1).getPrice() + "(保证金申请退还中)");
            } else if (orderBean.getItems().get(1).getIs_pay() == 1 && orderBean.getItems().get(1).getIs_ship() == 1 && orderBean.getItems().get(1).getIs_confirm() == 1 && orderBean.getItems().get(1).getIs_refund() == 2) {
                tv_change_goods_value.setText("¥" + orderBean.getItems().get(1).getPrice() + "(保证金退还成功)");
            } else if (orderBean.getItems().get(1).getIs_pay() == 1 && orderBean.getItems().get(1).getIs_ship() == 1 && orderBean.getItems().get(1).getIs_confirm() == 1 && orderBean.getItems().get(1).getIs_refund() == 3) {
                tv_change_goods_value.setText("¥" + orderBean.getItems().get(1).getPrice() + "(保证金退还拒绝)");
            }

            // Visibility of the second deposit button follows the second item's kind_type and
            // is_pay, independently of btn_pay.
            if (orderBean.getItems().get(1).getKind_type() == 1 && orderBean.getItems().get(1).getIs_pay() == 0) {
                btn_pay1.setText("支付保证金");
                btn_pay1.setVisibility(View.VISIBLE);
            } else {
                btn_pay1.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and captures this call's orderBean, so a
            // reused row pays for the order it currently shows.
            btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // payment_type 2 together with the first item's pay number tells
                    // OrderPayActivity which deposit to pay. The order id is not passed.
                    mActivity.startActivity(new Intent(mActivity, OrderPayActivity.class)
                            .putExtra("order_id", orderBean.getItems().get(0).getPay_no())//支付保证金使用支付单号
                            .putExtra("payment_type", 2));//支付保证金
                }
            });

            btn_pay1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same request as btn_pay, but carrying the second item's pay number.
                    mActivity.startActivity(new Intent(mActivity, OrderPayActivity.class)
                            .putExtra("order_id", orderBean.getItems().get(1).getPay_no())
                            .putExtra("payment_type", 2));//支付保证金
                }
            });

            btn_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order id comes from the order itself, while kind_type is the
                    // adapter-wide value given at construction, not either item's kind_type.
                    mActivity.startActivity(new Intent(mActivity, OrderDetailsActivity.class)
                            .putExtra("order_id", orderBean.getOrder_id())//订单号
                            .putExtra("kind_type", kind_type));//订单种类
                }
            });
        }
    }
}
