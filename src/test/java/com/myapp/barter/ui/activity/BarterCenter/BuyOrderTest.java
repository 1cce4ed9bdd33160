/*
 * Walks the buyer's side of a sale against the backend replacement. It goes from a home list row
 * through goods details to the confirm screen, where one address is added through the form and
 * another picked from a dialog, then to the pay screen that creates the order. Other tests pay
 * through WeChat, the balance and offline, and check what own goods, a short balance and an ended
 * session leave behind, reading order state and balance straight from the backend.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.core.helper.UserHelper;
import com.myapp.barter.ui.activity.Mine.AddAddressActivity;
import com.myapp.barter.ui.activity.Mine.BuyOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.BUYER;
import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.GOODS;
import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.address;
import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.api;
import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.cart;
import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.details;
import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.next;
import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.row;
import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.text;
import static com.myapp.barter.ui.activity.Mine.PurchaseOrdersTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying goods: the confirm screen with its addresses, then the pay screens. */
public class BuyOrderTest extends ScreenTestCase {

    private MainActivity as(String mobile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The main screen runs first because signIn waits for the user info that the main screen's
        // mine tab fetches after sign-in.
        settle();
        signIn(mobile, "123456");
        return main;
    }

    /** The pay screen as the confirm screen opens it, for a new cart line of the goods. */
    private static BuyOrderPayActivity payScreen(int goods) {
        String token = UserHelper.getToken();
        // The extras mirror what the confirm screen passes: a new cart line, an empty memo, a new
        // address and the area id as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyOrderPayActivity.class).putExtra("cart_ids", cart(token, goods))
                .putExtra("memo", "").putExtra("uship_id", address(token, "王五", 1)).putExtra("area_id", 440100);
        BuyOrderPayActivity pay = Robolectric.buildActivity(BuyOrderPayActivity.class, intent).setup().visible().get();
        // Waits for the order the pay screen creates from these extras, whose code then shows on
        // it.
        settle();
        return pay;
    }

    /** Taps a payment method; the pay screens close 100 ms after the broadcast of a payment. */
    private static void payWith(Activity pay, String method) {
        click(row(pay.findViewById(R.id.recycler_pay_type), R.id.tv_pay_type, method));
        settle();
        // The pay screens close only after a 100 ms delay, so the clock is moved on before
        // isFinishing can be checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String balance() {
        return api(UserHelper.getToken(), "method", "user.info").getAsJsonObject("data").getAsJsonObject("user").get("balance").getAsString();
    }

    @Test
    public void buyingFromTheHomeListAddsADefaultAddressPicksAnotherAndPlacesTheOrder() throws Exception {
        MainActivity main = as(BUYER);
        // Finds the recommended row whose description matches and taps its goods area.
        click(row(main.findViewById(R.id.recycler_recommend), R.id.tv_commodity_description, "蓝牙耳机").findViewById(R.id.rt_goods_item));
        GoodsDetailsActivity goods = next(main, GoodsDetailsActivity.class);
        click(goods.findViewById(R.id.tv_goods_pay));
        settle();
        BuyOrderSureActivity sure = next(goods, BuyOrderSureActivity.class);
        assertEquals("蓝牙耳机", text(sure, R.id.tv_mine_good_description));
        // A price of 129 plus a service fee of 0 gives the total of 129.
        assertEquals("¥129.00", text(sure, R.id.tv_goods_price));
        assertEquals("¥0.00", text(sure, R.id.tv_service_price));
        assertEquals("¥129.00", text(sure, R.id.tv_all_price));
        // The buyer has no address yet, so only the add link shows.
        assertEquals(View.GONE, sure.findViewById(R.id.rt_address).getVisibility());
        assertEquals(View.VISIBLE, sure.findViewById(R.id.tv_add_address).getVisibility());

        click(sure.findViewById(R.id.tv_add_address));
        AddAddressActivity form = next(sure, AddAddressActivity.class);
        ((EditText) form.findViewById(R.id.edit_inpput_name)).setText("王五");
        ((EditText) form.findViewById(R.id.edit_input_phone)).setText("13912340000");
        ((EditText) form.findViewById(R.id.edit_address_details)).setText("长安街1号");
        // The region picker pop-up is read from the form's private field.
        Field picker = AddAddressActivity.class.getDeclaredField("addressPopupWindow");
        picker.setAccessible(true);
        click(form.findViewById(R.id.tv_check_address));
        ListView regions = (ListView) ((ViewGroup) ((PopupWindow) picker.get(form)).getContentView()).getChildAt(1);
        // Two taps on the first entry pick the first province and then its first city, which the
        // saved address shows below.
        regions.performItemClick(null, 0, 0);
        regions.performItemClick(null, 0, 0);
        click(form.findViewById(R.id.btn_save));
        settle();
        assertTrue(form.isFinishing());
        // The confirm screen takes the new address without being reopened.
        assertEquals(View.GONE, sure.findViewById(R.id.tv_add_address).getVisibility());
        assertEquals("王五", text(sure, R.id.tv_name));
        assertEquals("广东省 广州市 长安街1号", text(sure, R.id.tv_address));

        // A second address is added straight on the backend, so the dialog opened next lists it
        // too.
        address(UserHelper.getToken(), "李四", 2);
        click(sure.findViewById(R.id.rt_address));
        settle();
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_list), R.id.tv_name, "李四"));
        // Picking in the dialog swaps the name shown on the confirm screen.
        assertEquals("李四", text(sure, R.id.tv_name));
        ((EditText) sure.findViewById(R.id.edit_leave_message)).setText("周末送货");

        click(sure.findViewById(R.id.btn_pay));
        BuyOrderPayActivity pay = next(sure, BuyOrderPayActivity.class);
        assertEquals("¥129.00", text(pay, R.id.tv_order_price));
        // The order is read back from the backend by the code the pay screen shows.
        com.google.gson.JsonObject order = details(UserHelper.getToken(), text(pay, R.id.tv_order_code));
        assertEquals("李四", order.get("ship_name").getAsString());
        assertEquals("周末送货", order.get("memo").getAsString());
        assertEquals("小明", order.get("seller_nickname").getAsString());
        // Status 1 is unpaid; the balance test later sees it become 2.
        assertEquals(1, order.get("pay_status").getAsInt());
    }

    @Test
    public void weChatLeavesTheOrderUnpaidThenPayNowOnItsDetailsPaysFromTheBalance() {
        as(BUYER);
        BuyOrderPayActivity pay = payScreen(GOODS);
        String id = text(pay, R.id.tv_order_code);
        // WeChat as installed: its metadata names its pay entry
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        payWith(pay, "微信支付");
        // The payment leaves for an activity in WeChat's package; with no pay broadcast, the
        // screen stays open and the order stays unpaid.
        assertEquals("com.tencent.mm", shadowOf(pay).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(pay.isFinishing());
        assertEquals(1, details(UserHelper.getToken(), id).get("pay_status").getAsInt());

        BuyOrderDetailsActivity unpaid = Robolectric.buildActivity(BuyOrderDetailsActivity.class,
                new Intent().putExtra("order_id", id).putExtra("kind_type", 1)).setup().visible().get();
        settle();
        assertEquals("待付款", text(unpaid, R.id.tv_order_status));
        click(unpaid.findViewById(R.id.btn_sure));
        // Pay now on the unpaid order opens a second pay screen for the same code and price.
        OrderPayActivity payNow = next(unpaid, OrderPayActivity.class);
        assertEquals(id, text(payNow, R.id.tv_order_code));
        assertEquals("¥129.00", text(payNow, R.id.tv_order_price));
        payWith(payNow, "余额支付");
        assertTrue(payNow.isFinishing());
        assertEquals("支付成功", toast());
        assertEquals(2, details(UserHelper.getToken(), id).get("pay_status").getAsInt());
        // 129 taken from a starting balance of 500, which the next test shows untouched, leaves
        // 371.
        assertEquals("371.00", balance());
    }

    @Test
    public void ownGoodsTooLittleBalanceAndOfflinePaymentLeaveNothingPaid() {
        as(BUYER);
        // Goods 5 belongs to the buyer, so buying is refused with a toast and no screen opens.
        GoodsDetailsActivity own = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", 5)).setup().get();
        settle();
        click(own.findViewById(R.id.tv_goods_pay));
        settle();
        assertEquals("不能购买或交换自己的商品", toast());
        assertNull(shadowOf(own).getNextStartedActivity());

        BuyOrderPayActivity pay = payScreen(1);
        // Goods 1 costs 899, more than the balance of 500, hence the refusal.
        assertEquals("¥899.00", text(pay, R.id.tv_order_price));
        payWith(pay, "余额支付");
        assertEquals("余额不足", toast());
        // Offline payment neither closes the screen nor pays: the status stays 1 and the balance
        // stays 500.
        payWith(pay, "线下支付");
        assertFalse(pay.isFinishing());
        assertEquals(1, details(UserHelper.getToken(), text(pay, R.id.tv_order_code)).get("pay_status").getAsInt());
        assertEquals("500.00", balance());

        // an order that could not be made leaves nothing to pay
        endSession();
        // The same extras after the session ended: making the order is refused, and with no order
        // a balance payment does not close the screen.
        BuyOrderPayActivity unmade = Robolectric.buildActivity(BuyOrderPayActivity.class, pay.getIntent()).setup().visible().get();
        settle();
        assertEquals("请先登录", toast());
        payWith(unmade, "余额支付");
        assertFalse(unmade.isFinishing());
    }
}
