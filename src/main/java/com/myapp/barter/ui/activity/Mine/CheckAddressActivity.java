/*
 * Lets the user pick the delivery address for an exchange order and then confirm the exchange. On
 * start it asks CheckAddressViewMode for the default address and fills the name, phone and address
 * views. Tapping the address row loads the address list into a bottom sheet, and picking an entry
 * there fills the same views. The chosen address id and area id are kept in fields and sent, with
 * the order id from the intent, when the confirm button is tapped. A successful confirmation posts
 * a SURE_EXCHANGE event and closes the page.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.CheckAddressAdapter;
import com.myapp.barter.ui.bean.AddressBean;
import com.myapp.barter.ui.mvvm.CheckAddressViewMode;
import com.myapp.barter.ui.mvvm.view.CheckAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 确认地址页面
 */
public class CheckAddressActivity extends BaseActivity implements CheckAddressView {

    @BindView(R.id.rt_address)
    RelativeLayout rt_address;

    @BindView(R.id.tv_name)
    TextView tv_name;//姓名

    @BindView(R.id.tv_phone)
    TextView tv_phone;//手机号

    @BindView(R.id.tv_address)
    TextView tv_address;//地址

    @BindView(R.id.tv_add_address)
    TextView tv_add_address;//添加地址

    @BindView(R.id.btn_sure_exchange)
    Button btn_sure_exchange;//确定交换

    private CheckAddressViewMode mCheckAddressViewMode;//业务逻辑层

    private CheckAddressAdapter mCheckAddressAdapter;

    private BottomSheetDialog bottomSheetDialog;

    private RecyclerView recycler_list;

    private Button btn_add_new_address;

    /**
     * Handed to the adapter at construction; later loads reassign this field but feed the adapter
     * through clear and addItem.
     */
    private List<AddressBean.AddressDataBean> data = new ArrayList<>();

    /**
     * Both stay 0 until a default-address result or a list pick sets them, and setWaitOrder sends
     * whatever they hold at that moment.
     */
    private int uship_id;
    private int area_id;
    /**
     * Read from the "order_id" intent extra; it is null when the caller passes none.
     */
    private String order_id;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();//初始化toolBar
        showOrHideToolBarNavigation(true);//是否显示返回键
        setTitle("选择收货地址");
    }

    @Override
    public void initView() {
        order_id = getIntent().getStringExtra("order_id");
        mCheckAddressViewMode = new CheckAddressViewMode(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        mCheckAddressAdapter = new CheckAddressAdapter(data);
        // The sheet content is inflated once with no parent, so its list and add button are looked
        // up in that view, not in the activity layout.
        View view = View.inflate(CheckAddressActivity.this, R.layout.layout_list, null);
        recycler_list = view.findViewById(R.id.recycler_list);
        btn_add_new_address = view.findViewById(R.id.btn_add_new_address);
        configRecycleView(recycler_list, new LinearLayoutManager(CheckAddressActivity.this));
        recycler_list.setAdapter(mCheckAddressAdapter);
        bottomSheetDialog.setContentView(view);

        // Picking an entry sets the same two ids and three text views as
        // getUserDefaultAddressResult, so confirm then uses the picked address.
        mCheckAddressAdapter.setOnItemClickListener(new BaseXRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                AddressBean.AddressDataBean bean = (AddressBean.AddressDataBean) item;
                uship_id = bean.getId();
                area_id = bean.getArea_id();
                tv_name.setText(bean.getName());
                tv_phone.setText(bean.getMobile());
                tv_address.setText(bean.getArea_name() + " " + bean.getAddress());
                bottomSheetDialog.dismiss();
            }
        });

        // The sheet is closed here, so an address added on that page appears only after the
        // address row is tapped again, which reloads the list.
        btn_add_new_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CheckAddressActivity.this, AddAddressActivity.class));
                bottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // The answer arrives in getUserDefaultAddressResult.
        mCheckAddressViewMode.getgetUserDefaultAddress();
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_address;
    }

    @OnClick({R.id.btn_sure_exchange, R.id.rt_address})
    public void onClcik(View view) {
        // The binding routes clicks on both bound views to this method, so the view is compared
        // with the bound fields to tell them apart.
        if (view == btn_sure_exchange) {
            //确定交换
            mCheckAddressViewMode.setWaitOrder(1, uship_id, area_id, order_id);
        } else if (view == rt_address) {
            // The answer arrives in getAddressListResult, which opens the sheet only on success.
            mCheckAddressViewMode.getAddressDatas(true);
        }
    }


    @Override
    public void getUserDefaultAddressResult(Object obj) {
        // Success is decided on the raw response string; on failure only the response's "msg"
        // field is shown and the current address is kept.
        if (GsonHelper.GsonToBoolean(obj.toString())) {
            AddressBean.AddressDataBean bean = GsonHelper.GsonToBean(obj.toString(), AddressBean.AddressDataBean.class);//设置默认地址
            uship_id = bean.getId();
            area_id = bean.getArea_id();
            tv_name.setText(bean.getName());
            tv_phone.setText(bean.getMobile());
            tv_address.setText(bean.getArea_name() + " " + bean.getAddress());
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(obj.toString(), "msg"));
        }
    }

    @Override
    public void WaitOrderResult(Object obj) {
        // After this if, the "msg" toast runs on success and failure alike.
        if (GsonHelper.GsonToBoolean(obj.toString())) {
            EventBusHelper.sendEvent(new Event<>(EventCode.Code.SURE_EXCHANGE));
            finish();
        }
        showLoadFailMsg(GsonHelper.GsonToString(obj.toString(), "msg"));
    }

    @Override
    public void getAddressListResult(Object obj) {
        if (GsonHelper.GsonToBoolean(obj.toString())) {
            // Clearing the adapter before each successful load means repeated taps on the address
            // row replace the list instead of appending to it.
            AddressBean bean = GsonHelper.GsonToListBean(obj.toString(), AddressBean.class);
            if (mCheckAddressAdapter != null) {
                mCheckAddressAdapter.clear();
            }
            data = bean.getData();
            mCheckAddressAdapter.addItem(data);
            bottomSheetDialog.show();

        } else {
            showLoadFailMsg(GsonHelper.GsonToString(obj.toString(), "msg"));
        }
    }

    @Override
    public void showProgress() {
        // hud comes from BaseActivity.
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(CheckAddressActivity.this, msg);
    }
}
