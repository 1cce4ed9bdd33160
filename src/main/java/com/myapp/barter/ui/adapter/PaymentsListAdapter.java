/*
 * Lists payment methods, one row per PaymentsListBean.DataBean, with the layout and holder
 * supplied to BaseXRecyclerViewAdapter. Each row shows the method's name, and its code decides the
 * icon and the second line. "offline" gets the offline icon and the item's memo, and any other
 * code gets the balance icon and the current user's balance.
 */
package com.myapp.barter.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.core.helper.UserHelper;
import com.myapp.barter.ui.bean.PaymentsListBean;

import java.util.List;

public class PaymentsListAdapter extends BaseXRecyclerViewAdapter<PaymentsListBean.DataBean> {
    /**
     * Needed only to reach resources for the two icons.
     */
    private Activity mActivity;

    public PaymentsListAdapter(List<PaymentsListBean.DataBean> list, Activity activity) {
        super(list);
        this.mActivity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_payments_list_item;
    }

    @Override
    public BaseHolder<PaymentsListBean.DataBean> getHolder(View itemView) {
        return new PaymentsListHolder(itemView);
    }

    public class PaymentsListHolder extends BaseHolder<PaymentsListBean.DataBean> {

        @BindView(R.id.image_pay_type)
        ImageView image_pay_type;
        @BindView(R.id.tv_pay_type)
        TextView tv_pay_type;
        @BindView(R.id.tv_balance)
        TextView tv_balance;

        public PaymentsListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(PaymentsListBean.DataBean dataBean) {
            tv_pay_type.setText(dataBean.getName());
            // The match is exact and case-sensitive, and getCode() must not be null, or equals
            // throws NullPointerException.
            if(dataBean.getCode().equals("offline")) {
                image_pay_type.setBackground(mActivity.getResources().getDrawable(R.mipmap.icon_offline));
                tv_balance.setText(dataBean.getMemo());
            } else {
                image_pay_type.setBackground(mActivity.getResources().getDrawable(R.mipmap.icon_balancepay));
                // Requires UserHelper.getUserInfo() and its getUser() to be non-null. The balance
                // is read fresh on each bind rather than taken from the list item.
                tv_balance.setText("当前余额：" + UserHelper.getUserInfo().getUser().getBalance());
            }
        }
    }
}
