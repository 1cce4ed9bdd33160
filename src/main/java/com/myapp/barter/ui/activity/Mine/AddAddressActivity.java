/*
 * Collects a recipient name, mobile number, region and street details, checks them in a fixed
 * order, and hands them with a default-address flag to AddAddressViewMode. The region comes from a
 * bottom popup picker whose callback fills the region label and area_id, and saving cannot go
 * ahead until that callback has run. The view model answers through AddAddressResult. Progress and
 * messages go through the AddAddressView callbacks, which use the inherited hud or a plain toast.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.mvvm.view.AddAddressView;
import com.myapp.barter.ui.mvvm.viewmode.AddAddressViewMode;
import com.myapp.barter.utils.Utils;
import com.yobo.third_sdk.widget.AddressPopup.AddressPopupWindow;

/**
 * Form for a new delivery address. On success it closes itself and posts ADDRESS_SAVE_SECCESS, which
 * AddressActivity handles by reloading its list.
 */
public class AddAddressActivity extends BaseActivity implements AddAddressView {
    @BindView(R.id.edit_inpput_name)
    EditText edit_inpput_name;
    @BindView(R.id.edit_input_phone)
    EditText edit_input_phone;
    @BindView(R.id.tv_check_address)
    TextView tv_check_address;
    @BindView(R.id.edit_address_details)
    EditText edit_address_details;
    @BindView(R.id.check_default_address)
    CheckBox check_default_address;
    @BindView(R.id.btn_save)
    Button btn_save;
    private AddressPopupWindow addressPopupWindow;
    /**
     * Only serves as the anchor view passed to showAtLocation; it is never added to this screen's
     * layout.
     */
    private View rootView;
    private AddAddressViewMode mAddAddressViewMode;
    /**
     * Region id, set only by the picker callback; it starts null, so a save before any pick stops
     * at the region check.
     */
    private String area_id=null;
    /**
     * Default flag taken from the launching intent; it is 0 when the extra is absent, as when
     * AddressActivity opens this screen.
     */
    private int isDef=0;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.str_address_details));
    }

    @Override
    public void initView() {
        isDef=getIntent().getIntExtra("isDef",0);
        // The picker is built here, on the main thread, before the first tap can reach it.
        rootView = LayoutInflater.from(AddAddressActivity.this).inflate(R.layout.address_popupwindow, null);
        addressPopupWindow = new AddressPopupWindow(AddAddressActivity.this);
        //自定义接口回调监听
        addressPopupWindow.setCallBack(new AddressPopupWindow.IcallBack() {
            @Override
            public void callBack(String address, String aid) {
                // Runs when a region is chosen: the label shows the readable text, while area_id
                // keeps the id that is actually sent on save.
                tv_check_address.setText(address);
                area_id=aid;
            }
        });
        mAddAddressViewMode=new AddAddressViewMode(this);
    }
    @OnClick({R.id.tv_check_address, R.id.btn_save})
    public void onClick(View view){
        if(view==tv_check_address){
            // The keyboard is closed first, since the picker opens anchored to the bottom of the
            // screen.
            Utils.hideKeyboard(this);
            //弹窗选择地址
            addressPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }else if(view==btn_save){
            // Checks run top to bottom, and the first failure shows its message and stops. So with
            // both name and phone empty, only the name prompt appears and nothing is sent.
            if(Utils.isEmpty(edit_inpput_name.getText().toString())){
                showLoadFailMsg("请输入姓名");
            }else if(Utils.isEmpty(edit_input_phone.getText().toString())){
                showLoadFailMsg(getString(R.string.str_please_input_phone));
            }else if(!Utils.isMobile(edit_input_phone.getText().toString())){
                showLoadFailMsg(getString(R.string.str_sure_phone));
            }else if(Utils.isEmpty(area_id)){
                showLoadFailMsg("请选择所在地区");
            }else if(Utils.isEmpty(edit_address_details.getText().toString())){
                showLoadFailMsg("请输入详细地址");
            }else{
                // A nonzero isDef from the intent wins over the checkbox. Only 0 lets the checkbox
                // decide at each save: checked gives 1, unchecked gives 2.
                int def=isDef;
                if(def==0){
                    if(check_default_address.isChecked()){
                        def=1;
                    }else{
                        def=2;
                    }
                }
                // Sends the raw field text; the reply comes back later through AddAddressResult.
                mAddAddressViewMode.AddAddress(edit_inpput_name.getText().toString(),edit_input_phone.getText().toString(),area_id,edit_address_details.getText().toString(),def);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void AddAddressResult(Object object) {
        // Success is read from the reply JSON; on failure the reply's msg field is shown instead.
        if(GsonHelper.GsonToBoolean(object.toString())){
            // The success text also goes through showLoadFailMsg, which is just the plain toast.
            showLoadFailMsg("存储收货地址成功");
            // finish only schedules the close, so the event below is still posted.
            finish();
            // notifies the address list to refresh
            EventBusHelper.sendEvent(new Event<>(EventCode.Code.ADDRESS_SAVE_SECCESS));
        }else{
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(),"msg"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    /**
     * These implement the AddAddressView progress callbacks with the hud inherited from
     * BaseActivity.
     */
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
