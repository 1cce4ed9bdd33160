package com.myapp.barter.ui.activity.BarterCenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ui.activity.Mine.AddAddressActivity;
import com.myapp.barter.ui.activity.Mine.ExchangeTestCase;
import com.myapp.barter.ui.activity.Mine.OrderActivity;
import com.myapp.barter.ui.activity.Mine.WaitConfirmedOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ExchangeOfferTest extends ExchangeTestCase {

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A second address, made the default, through the add-address screen and its region picker. */
    private void addWorkAddress() throws Exception {
        AddAddressActivity add = Robolectric.setupActivity(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.edit_inpput_name)).setText("Ann Work");
        ((EditText) add.findViewById(R.id.edit_input_phone)).setText(ANN);
        ((EditText) add.findViewById(R.id.edit_address_details)).setText("9 Office Park");
        ((CheckBox) add.findViewById(R.id.check_default_address)).setChecked(true);
        Field picker = AddAddressActivity.class.getDeclaredField("addressPopupWindow");
        picker.setAccessible(true);
        await(() -> { try { return picker.get(add) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        click(add.findViewById(R.id.tv_check_address));
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) ((ViewGroup) regions.getContentView()).getChildAt(1);
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 0, 0);
        click(add.findViewById(R.id.btn_save));
        await(add::isFinishing);
    }

    @Test
    public void offersOwnGoodsForAnothersWithAPickedAddressAndAMessage() throws Exception {
        start(ANN);
        addWorkAddress();
        GoodsDetailsActivity own = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", 1)).setup().get();
        click(own.findViewById(R.id.tv_goods_details_barter));
        await(() -> "不能购买或交换自己的商品".equals(toast()));

        GoodsDetailsActivity wanted = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", 6)).setup().get();
        await(() -> wanted.findViewById(R.id.rt_goods_details).getVisibility() == View.VISIBLE);
        click(wanted.findViewById(R.id.tv_goods_details_barter));
        await(() -> shadowOf(wanted).peekNextStartedActivity() != null);
        GoodsCheckActivity check = follow(wanted, GoodsCheckActivity.class);
        RecyclerView mine = check.findViewById(R.id.recycler_publish_check);
        await(() -> mine.getAdapter().getItemCount() == 4 + 2);
        assertEquals("登山背包 40L", text(row(mine, 1), R.id.tv_goods_description));
        click(check.findViewById(R.id.tv_submit));
        assertEquals("请先发布您的商品", toast());
        assertEquals("电饭煲 3L", text(row(mine, 2), R.id.tv_goods_description));
        click(row(mine, 2).findViewById(R.id.rt_goods_item));
        click(check.findViewById(R.id.tv_submit));

        OrderSureActivity sure = follow(check, OrderSureActivity.class);
        await(() -> text(sure, R.id.tv_name).equals("Ann Work") && !text(sure, R.id.tv_change_goods_description).isEmpty());
        assertEquals("电饭煲 3L ¥159.00", text(sure, R.id.tv_mine_good_description) + " " + text(sure, R.id.tv_mine_good_value));
        assertEquals("羊毛大衣 ¥399.00", text(sure, R.id.tv_change_goods_description) + " " + text(sure, R.id.tv_change_goods_value));
        click(sure.findViewById(R.id.rt_address));
        Dialog sheet = sheet();
        RecyclerView addresses = sheet.findViewById(R.id.recycler_list);
        click(row(addresses, 1));
        assertEquals("广东省 广州市 1 Home Road", text(sure, R.id.tv_address));
        ((EditText) sure.findViewById(R.id.edit_leave_message)).setText("same day please");
        click(sure.findViewById(R.id.btn_pay));
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);

        WaitConfirmedOrderActivity offers = follow(sure, WaitConfirmedOrderActivity.class);
        RecyclerView list = offers.findViewById(R.id.recycler_wait_order);
        await(() -> list.getAdapter().getItemCount() == 1 + 2);
        View offer = row(list, 1);
        assertEquals("电饭煲 3L|我要换的产品|羊毛大衣", text(offer, R.id.tv_mine_good_description) + "|"
                + text(offer, R.id.tv_exchange_title) + "|" + text(offer, R.id.tv_change_goods_description));
        assertEquals(View.GONE, offer.findViewById(R.id.rt_exchange).getVisibility());

        JsonObject held = data(ann, "order.details", "order_id", text(offer, R.id.tv_order_code));
        assertEquals("0 same day please Ann 1 Home Road", held.get("wait_status").getAsInt() + " " + held.get("memo").getAsString()
                + " " + held.get("ship_name").getAsString() + " " + held.get("ship_address").getAsString());
        assertEquals("[3, 6]", "[" + held.getAsJsonArray("items").get(0).getAsJsonObject().get("goods_id") + ", "
                + held.getAsJsonArray("items").get(1).getAsJsonObject().get("goods_id") + "]");
        click(sure.findViewById(R.id.btn_pay));
        await(() -> "已提交报价，请等待对方确认".equals(toast()));
    }

    @Test
    public void depositPaysFromTheBalanceWhileWeChatLeavesItUnpaid() {
        String order = accepted(3, 6);
        MainActivity main = start(ANN);
        click(main.findViewById(R.id.tv_wait_pay));
        OrderActivity orders = follow(main, OrderActivity.class);
        ViewPager tabs = orders.findViewById(R.id.vp_content);
        assertEquals(1, tabs.getCurrentItem());
        RecyclerView unpaid = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_order);
        await(() -> unpaid.getAdapter().getItemCount() == 1 + 2);
        click(row(unpaid, 1).findViewById(R.id.btn_pay));

        OrderPayActivity pay = follow(orders, OrderPayActivity.class);
        RecyclerView methods = pay.findViewById(R.id.recycler_pay_type);
        await(() -> methods.getAdapter() != null && !text(pay, R.id.tv_order_price).isEmpty());
        String payNo = item(ann, order, 3).get("pay_no").getAsString();
        assertEquals(payNo + " ¥159.00", text(pay, R.id.tv_order_code) + " " + text(pay, R.id.tv_order_price));
        assertEquals("余额支付 微信支付 线下支付", text(row(methods, 0), R.id.tv_pay_type) + " "
                + text(row(methods, 1), R.id.tv_pay_type) + " " + text(row(methods, 2), R.id.tv_pay_type));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(row(methods, 1));
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(pay).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(pay.isFinishing());
        assertEquals(0, item(ann, order, 3).get("is_pay").getAsInt());

        click(row(methods, 0));
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pay.isFinishing();
        });
        assertEquals("支付成功", toast());
        assertEquals(1, item(ann, order, 3).get("is_pay").getAsInt());
        assertEquals("841.00", data(ann, "user.info").getAsJsonObject("user").get("balance").getAsString());
    }

    @Test
    public void aDepositAboveTheBalanceIsRefusedAndStaysUnpaid() {
        String order = accepted(1, 5);
        String payNo = item(bob, order, 5).get("pay_no").getAsString();
        start(BOB);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent().putExtra("order_id", payNo).putExtra("payment_type", 2)).setup().get();
        RecyclerView methods = pay.findViewById(R.id.recycler_pay_type);
        await(() -> methods.getAdapter() != null && text(pay, R.id.tv_order_price).equals("¥1299.00"));
        click(row(methods, 0));
        await(() -> "余额不足".equals(toast()));
        assertFalse(pay.isFinishing());
        assertEquals(0, item(bob, order, 5).get("is_pay").getAsInt());
        assertEquals("500.00", data(bob, "user.info").getAsJsonObject("user").get("balance").getAsString());
    }
}
