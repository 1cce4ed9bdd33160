/*
 * Shows the user's delivery addresses from AddressViewMode in a RecyclerView and switches to an
 * empty-state layout when the list has no entries. The toolbar's submit text opens
 * AddAddressActivity. The list is fetched again after a successful set-default or delete reply,
 * and whenever an ADDRESS_SAVE_SECCESS event arrives. Every reply arrives as a JSON string that is
 * checked with GsonHelper before it is used.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.AddressAdapter;
import com.myapp.barter.ui.bean.AddressBean;
import com.myapp.barter.ui.mvvm.view.AddressView;
import com.myapp.barter.ui.mvvm.viewmode.AddressViewMode;
import com.myapp.barter.view.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements AddressView {
    @BindView(R.id.recycler_address)
    RecyclerView recycler_address;
    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;
    @BindView(R.id.tv_submit)
    TextView tv_submit;


    private AddressViewMode mAddressViewMode;
    private AddressAdapter mAddressAdapter;
    private int amount=0;
    /**
     * Starts empty and is the list the adapter is built with; a nonempty reply replaces this
     * reference.
     */
    private List<AddressBean.AddressDataBean> data=new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        ShowOrHideSubmit(true,"添加",getResources().getColor(R.color.red));
        setTitle(getResources().getString(R.string.str_delivery_address));
    }

    @Override
    public void initView() {
        configRecycleView(recycler_address,new LinearLayoutManager(this));
        mAddressViewMode=new AddressViewMode(this);
        // Built before any data arrives, over the empty list, and given the same view model this
        // activity uses.
        mAddressAdapter=new AddressAdapter(data,mAddressViewMode,this);
        recycler_address.addItemDecoration(new MyItemDecoration(this, 10));
        recycler_address.setAdapter(mAddressAdapter);
    }

    @Override
    public void initData() {
        // The first load passes true; every reload in this class passes false.
        mAddressViewMode.getAddressDatas(true);
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view){
        if(view==tv_submit){
            // No isDef extra is added, so on that screen the checkbox decides the default flag.
            startActivity(new Intent(this,AddAddressActivity.class));
        }
    }

    @Override
    public void getAddressListResult(Object object) {
        if(GsonHelper.GsonToBoolean(object.toString())){
            AddressBean bean=GsonHelper.GsonToListBean(object.toString(),AddressBean.class);
            // Example: a reply with 3 entries shows the recycler with 3 rows, while a reply with 0
            // shows the empty layout.
            amount=bean.getData().size();
            // On an empty reply the adapter is only hidden, not cleared, so its old rows stay in
            // it until the next nonempty load.
            if(amount==0){
                no_record_layout.setVisibility(View.VISIBLE);
                recycler_address.setVisibility(View.GONE);
            }else{
                no_record_layout.setVisibility(View.GONE);
                recycler_address.setVisibility(View.VISIBLE);
                if(mAddressAdapter!=null){
                    // Cleared before adding, so a reload replaces the rows instead of appending to
                    // them.
                    mAddressAdapter.clear();
                }
                data=bean.getData();
                mAddressAdapter.addItem(data);
                mAddressAdapter.notifyDataSetChanged();
            }
        }else{
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(),"msg"));
        }
    }

    @Override
    public void setAddressDefResult(Object object) {
        if(GsonHelper.GsonToBoolean(object.toString())){
            showLoadFailMsg("设置成功");
            // The list is reloaded rather than edited in place, so it reflects the server's state
            // after the change.
            mAddressViewMode.getAddressDatas(false);
        }else{
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(),"msg"));
        }
    }

    @Override
    public void deleteAddressResult(Object object) {
        if(GsonHelper.GsonToBoolean(object.toString())){
            showLoadFailMsg("删除成功");
            mAddressViewMode.getAddressDatas(false);

        }else{
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(),"msg"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // The base handling runs first; only ADDRESS_SAVE_SECCESS is acted on here.
        super.receiveEvent(event);
        // an address was added elsewhere; reload the list
        if (event.getCode() == EventCode.Code.ADDRESS_SAVE_SECCESS) {
            mAddressViewMode.getAddressDatas(false);
        }
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this,msg);
    }
}
