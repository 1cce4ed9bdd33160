/*
 * Confirms an order before payment: it loads the user's default address and the goods being
 * bought, shows the prices, and lets the user pick another address from a bottom sheet or add a
 * new one. When pay is tapped, the chosen address's uship_id and area_id, the cart_ids from the
 * intent and the typed message go to BuyOrderPayActivity, and this screen closes. Server answers
 * arrive through the OrderSureView callbacks below, and each one shows the response's "msg" on
 * failure. An address-saved event reloads the default address, which overwrites any address picked
 * from the sheet.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.activity.Mine.AddAddressActivity;
import com.myapp.barter.ui.activity.Mine.WaitConfirmedOrderActivity;
import com.myapp.barter.ui.adapter.CheckAddressAdapter;
import com.myapp.barter.ui.bean.AddressBean;
import com.myapp.barter.ui.bean.CartGoodsBean;
import com.myapp.barter.ui.bean.OrderCreateBean;
import com.myapp.barter.ui.mvvm.view.OrderSureView;
import com.myapp.barter.ui.mvvm.viewmode.OrderSureViewMode;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderSureActivity extends BaseActivity implements OrderSureView {

    @BindView(R.id.rt_address)
    RelativeLayout rt_address;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.image_mine_good)
    ImageView image_mine_good;
    @BindView(R.id.tv_mine_good_description)
    TextView tv_mine_good_description;
    @BindView(R.id.tv_mine_good_value)
    TextView tv_mine_good_value;

    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_service_price)
    TextView tv_service_price;
    @BindView(R.id.edit_leave_message)
    EditText edit_leave_message;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.btn_pay)
    Button btn_pay;


    private OrderSureViewMode mOrderSureViewMode;

    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView recycler_list;
    private CheckAddressAdapter mCheckAddressAdapter;
    private Button btn_add_new_address;


    /**
     * Rows of the address sheet. getAddressListResult replaces this list with the one from each
     * response.
     */
    private List<AddressBean.AddressDataBean> data = new ArrayList<>();


    /**
     * Read from the intent. goods_id is 0 when the extra is absent.
     */
    private int goods_id;
    private String cart_ids;

    /**
     * Address ids sent to the pay screen. They are 0 until a default address loads or a row in the
     * sheet is picked.
     */
    private int uship_id;
    private int area_id;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("订单确认");
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_order_sure;
    }

    @Override
    public void initView() {
        goods_id = getIntent().getIntExtra("goods_id", 0);
        cart_ids = getIntent().getStringExtra("cart_ids");
        mOrderSureViewMode = new OrderSureViewMode(this);


        // The sheet, its list and its button are built once here and reused. getAddressListResult
        // fills the sheet and shows it.
        bottomSheetDialog = new BottomSheetDialog(BuyOrderSureActivity.this);
        mCheckAddressAdapter = new CheckAddressAdapter(data);

        View view = View.inflate(BuyOrderSureActivity.this, R.layout.layout_list, null);
        recycler_list = view.findViewById(R.id.recycler_list);
        btn_add_new_address = view.findViewById(R.id.btn_add_new_address);
        configRecycleView(recycler_list, new LinearLayoutManager(BuyOrderSureActivity.this));
        recycler_list.setAdapter(mCheckAddressAdapter);

        bottomSheetDialog.setContentView(view);

        mCheckAddressAdapter.setOnItemClickListener(new BaseXRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                AddressBean.AddressDataBean dataBean = (AddressBean.AddressDataBean) item;
                // Picking a row replaces the default address for this order, both in the ids sent
                // to payment and in the shown text.
                uship_id = dataBean.getId();
                area_id = dataBean.getArea_id();
                tv_name.setText(dataBean.getName());
                tv_phone.setText(dataBean.getMobile());
                tv_address.setText(dataBean.getArea_name() + " " + dataBean.getAddress());
                bottomSheetDialog.dismiss();
            }
        });

        btn_add_new_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the tv_add_address path, this start sends no isDef extra.
                startActivity(new Intent(BuyOrderSureActivity.this, AddAddressActivity.class));

                bottomSheetDialog.dismiss();


            }
        });


    }


    @Override
    public void initData() {
        mOrderSureViewMode.getgetUserDefaultAddress();
        // cart_ids must be the decimal text of one integer, such as "12". A null or non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        mOrderSureViewMode.GetGoodDatas(Integer.valueOf(cart_ids), goods_id);
    }

    @OnClick({R.id.rt_address, R.id.tv_add_address,R.id.btn_pay})
    public void onClick(View v) {
        // Views are matched by identity against the bound fields, which the binding fills with the
        // same views it attaches this listener to.
        if (v == rt_address) {
            // The answer arrives in getAddressListResult, which opens the address sheet.
            mOrderSureViewMode.getAddressDatas(true);


        } else if (v == tv_add_address) {
            startActivity(new Intent(BuyOrderSureActivity.this, AddAddressActivity.class).putExtra("isDef", 1));
        }else if(v ==btn_pay){

            // If no address was loaded or chosen, uship_id and area_id are sent as 0.
            startActivity(new Intent(BuyOrderSureActivity.this, BuyOrderPayActivity.class)
                    .putExtra("cart_ids",cart_ids)
                    .putExtra("memo", edit_leave_message.getText().toString())
                    .putExtra("uship_id", uship_id)
                    .putExtra("area_id", area_id));
            // Finishing removes this screen, so going back from the payment screen does not return
            // here.
            finish();

        }
    }


    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this, msg);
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
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // address changed elsewhere: reload the default address
        if (event.getCode() == EventCode.Code.ADDRESS_SAVE_SECCESS) {
            mOrderSureViewMode.getgetUserDefaultAddress();

        }
    }


    @Override
    public void getUserDefaultAddressResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {

            JSONObject jsonObject = JSONObject.parseObject(object.toString());
            String address = jsonObject.getString("data");
            AddressBean.AddressDataBean dataBean = JSON.parseObject(address, AddressBean.AddressDataBean.class);
            // A null result hides the address block and shows the add-address prompt instead.
            if (dataBean != null) {
                rt_address.setVisibility(View.VISIBLE);
                tv_add_address.setVisibility(View.GONE);
                uship_id = dataBean.getId();
                area_id = dataBean.getArea_id();


                tv_name.setText(dataBean.getName());
                tv_phone.setText(dataBean.getMobile());
                tv_address.setText(dataBean.getArea_name() + " " + dataBean.getAddress());

            } else {

                rt_address.setVisibility(View.GONE);
                tv_add_address.setVisibility(View.VISIBLE);
            }




        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    @Override
    public void getAddressListResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {
            AddressBean addressBean = GsonHelper.GsonToListBean(object.toString(), AddressBean.class);

            // Clearing before adding stops repeated taps from listing the same addresses twice.
            if (mCheckAddressAdapter != null) {
                mCheckAddressAdapter.clear();
            }


            data = addressBean.getData();
            mCheckAddressAdapter.addItem(data);

            // The sheet opens only after a successful list load. On failure, only the message is
            // shown.
            bottomSheetDialog.show();



        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }


    @Override
    public void getGoodsResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {


            CartGoodsBean mCartGoodsBean = GsonHelper.GsonToBean(object.toString(),CartGoodsBean.class);
            // Only the first item of the list is shown, so the response must hold at least one
            // item or get(0) throws.
            GlideHelper.loadImageView(this, mCartGoodsBean.getList().get(0).getProducts().getImage_path(), image_mine_good);
            tv_mine_good_description.setText(mCartGoodsBean.getList().get(0).getProducts().getName());
            tv_mine_good_value.setText("¥" + mCartGoodsBean.getList().get(0).getProducts().getPrice());


            tv_goods_price.setText("¥"+mCartGoodsBean.getGoods_amount());
            // The order price and the total both show getAmount, while the goods amount and the
            // service amount have their own fields.
            tv_order_price.setText("¥"+mCartGoodsBean.getAmount());
            tv_all_price.setText("¥"+mCartGoodsBean.getAmount());
            tv_service_price.setText("¥"+mCartGoodsBean.getService_amount());


        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    @Override
    public void OrderCreateResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {
            OrderCreateBean mOrderCreateBean = GsonHelper.GsonToBean(object.toString(),OrderCreateBean.class);
            // On success, opens WaitConfirmedOrderActivity with the right-in and right-out
            // animations.
            startActivity(new Intent(BuyOrderSureActivity.this,WaitConfirmedOrderActivity.class));
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);

        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }
}
