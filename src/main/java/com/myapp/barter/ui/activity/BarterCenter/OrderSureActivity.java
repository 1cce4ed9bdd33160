/*
 * Order confirmation screen: shows a delivery address, two goods panels with their prices and a
 * leave-message box, then creates the order. initView reads goods_id and cart_ids from the intent
 * and builds a bottom-sheet address picker. initData asks the view model for the default address
 * and the goods data, and each answer arrives through the matching OrderSureView callback. The
 * chosen address is kept in uship_id and area_id. Both the default-address result and a picker
 * selection overwrite those two fields. The pay button sends them to OrderCreate together with
 * cart_ids, goods_id and the typed message.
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

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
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

public class OrderSureActivity extends BaseActivity implements OrderSureView{
    @BindView(R.id.rt_address)
    RelativeLayout rt_address;  //默认地址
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
    @BindView(R.id.image_change_goods)
    ImageView image_change_goods;
    @BindView(R.id.tv_change_goods_description)
    TextView tv_change_goods_description;
    @BindView(R.id.tv_change_goods_value)
    TextView tv_change_goods_value;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.edit_leave_message)
    EditText edit_leave_message;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    private OrderSureViewMode mOrderSureViewMode ;
    private BottomSheetDialog    bottomSheetDialog;
    private Button               btn_add_new_address;
    private RecyclerView         recycler_list;
    private CheckAddressAdapter  mCheckAddressAdapter;
    /**
     * goods_id defaults to 0 when the intent has no value. cart_ids stays a string and is
     * converted to an int each time it is sent.
     */
    private int                  goods_id ;
    private String               cart_ids ;
    /**
     * Both stay 0 until a default address arrives or one is picked, and OrderCreate sends whatever
     * values they hold at that moment.
     */
    private int                  uship_id;
    private int                  area_id ;
    /**
     * Backs the picker adapter; each address list result replaces it wholesale.
     */
    private List<AddressBean.AddressDataBean> data = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("订单确认");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_sure;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public void initView() {
        goods_id = getIntent().getIntExtra("goods_id" , 0);
        cart_ids = getIntent().getStringExtra("cart_ids");

        mOrderSureViewMode = new OrderSureViewMode(this);
        // The sheet's content is inflated once here and reused every time the address list is
        // shown.
        bottomSheetDialog = new BottomSheetDialog(this);
        mCheckAddressAdapter = new CheckAddressAdapter(data);
        View mView = View.inflate(this, R.layout.layout_list,null);
        recycler_list = mView.findViewById(R.id.recycler_list);
        btn_add_new_address = mView.findViewById(R.id.btn_add_new_address);
        configRecycleView(recycler_list,new LinearLayoutManager(this));
        recycler_list.setAdapter(mCheckAddressAdapter);
        bottomSheetDialog.setContentView(mView);
        // Selecting an address updates both the ids sent with the order and the visible header,
        // then closes the sheet.
        mCheckAddressAdapter.setOnItemClickListener(new BaseXRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                AddressBean.AddressDataBean mAddressDataBean = (AddressBean.AddressDataBean) item;
                uship_id = mAddressDataBean.getId();
                area_id  = mAddressDataBean.getArea_id();
                tv_name.setText(mAddressDataBean.getName());
                tv_phone.setText(mAddressDataBean.getMobile());
                tv_address.setText(mAddressDataBean.getArea_name()+" "+mAddressDataBean.getAddress());
                bottomSheetDialog.dismiss();
            }
        });
        btn_add_new_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The newly added address is not pushed back into this screen. Tapping the address
                // row requests the list again.
                startActivity(new Intent(OrderSureActivity.this,AddAddressActivity.class));
                bottomSheetDialog.dismiss();
            }
        });
    }


    @Override
    public void initData() {
        mOrderSureViewMode.getgetUserDefaultAddress();
         // Both requests go out together, and their results come back through separate callbacks
         // in any order.
         mOrderSureViewMode.GetGoodDatas(Integer.valueOf(cart_ids), goods_id);
    }

    @OnClick({R.id.rt_address, R.id.btn_pay})
    public void onClick(View view) {
        // Butter Knife routes both bound views to this method, so the clicked view is identified
        // by reference.
        if (view == rt_address) {
            mOrderSureViewMode.getAddressDatas(true);
        } else if (view == btn_pay) {
            // The message is read at tap time. uship_id and area_id hold whatever the last address
            // result or selection set.
            mOrderSureViewMode.OrderCreate(Integer.parseInt(cart_ids), goods_id, area_id, edit_leave_message.getText().toString(),uship_id);
        }
    }

    @Override
    public void getUserDefaultAddressResult(Object result) {
        if(GsonHelper.GsonToBoolean(result.toString()))
        {
            // On success the response body maps directly onto a single address entry.
            AddressBean.AddressDataBean mAddressDataBean =
                    GsonHelper.GsonToBean(result.toString(), AddressBean.AddressDataBean.class);
            uship_id = mAddressDataBean.getId();
            area_id  = mAddressDataBean.getArea_id();
            tv_name.setText(mAddressDataBean.getName());
            tv_phone.setText(mAddressDataBean.getMobile());
            tv_address.setText(mAddressDataBean.getArea_name()+" "+mAddressDataBean.getAddress());
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void getAddressListResult(Object result) {
        if(GsonHelper.GsonToBoolean(result.toString()))
        {
            AddressBean mAddressBean = GsonHelper.GsonToListBean(result.toString(), AddressBean.class);
            // Old entries are cleared before the new list is added, so a repeated fetch does not
            // stack lists. The sheet is shown only after it has been repopulated.
            if(mCheckAddressAdapter!=null)
               mCheckAddressAdapter.clear();
            data = mAddressBean.getData();
            mCheckAddressAdapter.addItem(data);
            bottomSheetDialog.show();
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void getGoodsResult(Object result) {
        if(GsonHelper.GsonToBoolean(result.toString()))
        {
            CartGoodsBean mCartGoodsBean = GsonHelper.GsonToBean(result.toString(), CartGoodsBean.class);
            // The first trade_goods_list entry fills the own-goods panel, and the products of the
            // first list entry fill the change-goods panel. Both lists need at least one entry.
            GlideHelper.loadImageView(OrderSureActivity.this, mCartGoodsBean.getTrade_goods_list().get(0).getImage_path(), image_mine_good);
            tv_mine_good_description.setText(mCartGoodsBean.getTrade_goods_list().get(0).getName());
            tv_mine_good_value.setText("¥"+mCartGoodsBean.getTrade_goods_list().get(0).getPrice());

            GlideHelper.loadImageView(OrderSureActivity.this, mCartGoodsBean.getList().get(0).getProducts().getImage_path(), image_change_goods);
            tv_change_goods_description.setText(mCartGoodsBean.getList().get(0).getProducts().getName());
            tv_change_goods_value.setText("¥"+mCartGoodsBean.getList().get(0).getProducts().getPrice());
            // The goods price, order price and total all show that same product price with a ¥
            // prefix; for example, a price of 99 reads ¥99.
            tv_goods_price.setText("¥"+mCartGoodsBean.getList().get(0).getProducts().getPrice());
            tv_order_price.setText("¥"+mCartGoodsBean.getList().get(0).getProducts().getPrice());
            tv_all_price.setText("¥"+mCartGoodsBean.getList().get(0).getProducts().getPrice());
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void OrderCreateResult(Object result) {
        if(GsonHelper.GsonToBoolean(result.toString())) //创建成功
        {
            OrderCreateBean mOrderCreateBean = GsonHelper.GsonToBean(result.toString(), OrderCreateBean.class);
            // On success this opens the waiting-confirmation screen on the user's own offers
            // (kind_type 1, as from the mine tab) without finishing the current one.
            startActivity(new Intent(this,WaitConfirmedOrderActivity.class).putExtra("kind_type", 1));
            // Slides the opened screen in from the right.
            overridePendingTransition(R.anim.anim_right_in,R.anim.anim_right_out);
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void showProgress() {
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String message) {
        // Every failure callback shows the response's msg field through this toast.
        ToastyHelper.toastyNormal(this,message);
    }
}
