/*
 * Shows a list of saved addresses, one row per AddressDataBean, each with a button that marks the
 * address as default and one that deletes it. The inner AddressHolder reads the bean into its
 * views in setData and forwards both button clicks, with the address id, to the AddressViewMode
 * passed in. Its view fields are filled by AddressAdapter$AddressHolder_ViewBinding from the row
 * layout.
 */
package com.myapp.barter.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.ui.bean.AddressBean;
import com.myapp.barter.ui.mvvm.viewmode.AddressViewMode;

import java.util.List;

public class AddressAdapter extends BaseXRecyclerViewAdapter<AddressBean.AddressDataBean> {

    /**
     * Used only to read the colors and drawables that style the default button.
     */
    private Activity mActivity;
    private AddressViewMode mAddressViewMode;

    public AddressAdapter(List<AddressBean.AddressDataBean> list, AddressViewMode addressViewMode,Activity activity) {
        super(list);
        mActivity=activity;
        mAddressViewMode=addressViewMode;
    }

    @Override
    public BaseHolder<AddressBean.AddressDataBean> getHolder(View v) {

        return new AddressHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_address_item;
    }

    /**
     * Declared as an inner class so its listeners can reach mActivity and mAddressViewMode of the
     * owning adapter.
     */
    public class AddressHolder extends BaseHolder<AddressBean.AddressDataBean> {

        @BindView(R.id.btn_address_set)
        Button btn_address_set;
        @BindView(R.id.btn_delete_address)
        Button btn_delete_address;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_address)
        TextView tv_address;

        public AddressHolder(View v) {
            super(v);
        }

        @Override
        public void setData(AddressBean.AddressDataBean data) {
            tv_name.setText(data.getName());
            tv_phone.setText(data.getMobile());
            // Area name and street address are joined with no separator, e.g. area "X District"
            // and address "No. 5" show as "X DistrictNo. 5".
            tv_address.setText(data.getArea_name()+data.getAddress());
            // is_def 1 gets the red default label; every other value, including 2, gets the white
            // set-as-default style.
            if (data.getIs_def()==1){
                btn_address_set.setText("默认地址");
                btn_address_set.setTextColor(mActivity.getResources().getColor(R.color.red));
                btn_address_set.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_red_bg));
            }else {
                btn_address_set.setText("设为默认");
                btn_address_set.setTextColor(mActivity.getResources().getColor(R.color.blue_sure));
                btn_address_set.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_white_bg));
            }

            btn_address_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only is_def 2 sends a request, so tapping the button on the current default
                    // (1) or on any other value does nothing.
                    if (data.getIs_def()==2){
                        mAddressViewMode.setAddressDef(data.getId());
                    }

                }
            });

            btn_delete_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes on a single tap with no check of is_def, so the default address can
                    // be removed too.
                    mAddressViewMode.deleteAddress(data.getId());

                }
            });
        }
    }
}
