/*
 * Lists addresses as read-only rows showing name, phone and full address. It uses the same
 * AddressDataBean as AddressAdapter but has no buttons, default marking or view-model actions.
 */
package com.myapp.barter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.ui.bean.AddressBean;

import java.util.List;

public class CheckAddressAdapter extends BaseXRecyclerViewAdapter<AddressBean.AddressDataBean> {

    public CheckAddressAdapter(List<AddressBean.AddressDataBean> list) {
        super(list);
    }

    @Override
    public BaseHolder<AddressBean.AddressDataBean> getHolder(View v) {
        return new CheckAddressHolder(v);
    }

    @Override
    public int getLayoutId() {
        // Rows use layout_check_address, which must contain tv_name, tv_phone and tv_address for
        // the binding to succeed.
        return R.layout.layout_check_address;
    }

    public class CheckAddressHolder extends BaseHolder<AddressBean.AddressDataBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_address)
        TextView tv_address;

        public CheckAddressHolder(View v) {
            super(v);
        }

        @Override
        public void setData(AddressBean.AddressDataBean data) {
            tv_name.setText(data.getName());
            tv_phone.setText(data.getMobile());
            // Area name and address are concatenated without a space, the same way AddressAdapter
            // shows them.
            tv_address.setText(data.getArea_name() + data.getAddress());
        }
    }
}
