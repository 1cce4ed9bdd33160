/*
 * Drives the barter flow through its screens on Robolectric against the backend. One test offers
 * one of Ann's goods for another's goods, picking the goods, an address and a message, then checks
 * the pending offer on screen and in the backend. The other pays accepted orders from the pay
 * screen by WeChat and then by balance. Each test seeds backend data with the ExchangeTestCase
 * helpers and moves screen to screen with follow, waiting on each asynchronous load before
 * asserting. The several-view assertions compare the views' texts joined by |.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ui.activity.Mine.ExchangeTestCase;
import com.myapp.barter.ui.activity.Mine.OrderActivity;
import com.myapp.barter.ui.activity.Mine.WaitConfirmedOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ExchangeOfferTest extends ExchangeTestCase {

    @Test
    public void offersOwnGoodsForAnothersWithAPickedAddressAndAMessage() {
        // Gives Ann a second address, "Ann Work", which the address sheet later offers as row 1.
        address(ann, "Ann Work", ANN, "440300", "9 Office Park", 2);
        // Eight extra goods for Ann mean that her own goods fill more than the first page of the
        // picker. That is why reaching the rice cooker needs a second load.
        for (int i = 0; i < 8; i++) {
            data(ann, "goods.publish", "goods_id", 0, "name", "闲置" + i, "price", 10, "goods_cat_id", 41,
                    "items[0][url]", "static/placeholder.png");
        }
        start(ANN);
        GoodsDetailsActivity wanted = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", 6)).setup().get();
        click(wanted.findViewById(R.id.tv_goods_details_barter));
        await(() -> shadowOf(wanted).peekNextStartedActivity() != null);
        GoodsCheckActivity check = follow(wanted, GoodsCheckActivity.class);
        RecyclerView mine = check.findViewById(R.id.recycler_publish_check);
        // The counts written as n + 2 are n goods plus two non-data rows, the header and footer
        // that Shelf.names also subtracts. Here the first page holds ten goods.
        await(() -> mine.getAdapter().getItemCount() == 10 + 2);
        click(check.findViewById(R.id.tv_submit));
        // Submitting with nothing picked gives "please publish your goods first" and stays on the
        // picker.
        assertEquals("请先发布您的商品", toast());
        // Reaching row 11 and then reporting an idle scroll acts as a user scrolling to the end,
        // which makes the picker load its next page. Two more goods arrive, so 10 + 2 becomes 12 +
        // 2.
        row(mine, 11);
        mine.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> mine.getAdapter().getItemCount() == 12 + 2);
        assertEquals("电饭煲 3L", text(row(mine, 10), R.id.tv_goods_description));
        click(row(mine, 10).findViewById(R.id.rt_goods_item));
        click(check.findViewById(R.id.tv_submit));

        OrderSureActivity sure = follow(check, OrderSureActivity.class);
        await(() -> text(sure, R.id.tv_name).equals("Ann") && !text(sure, R.id.tv_change_goods_description).isEmpty());
        // The confirm screen pairs the picked rice cooker at ¥159.00 with the wanted goods 6, the
        // wool coat at ¥399.00.
        assertEquals("电饭煲 3L|¥159.00|羊毛大衣|¥399.00", text(sure, R.id.tv_mine_good_description, R.id.tv_mine_good_value,
                R.id.tv_change_goods_description, R.id.tv_change_goods_value));
        click(sure.findViewById(R.id.rt_address));
        click(row(sheet().findViewById(R.id.recycler_list), 1));
        // The address text is built from the region and the street given to the address call.
        assertEquals("广东省 深圳市 9 Office Park", text(sure, R.id.tv_address));
        ((EditText) sure.findViewById(R.id.edit_leave_message)).setText("same day please");
        click(sure.findViewById(R.id.btn_pay));
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);

        WaitConfirmedOrderActivity offers = follow(sure, WaitConfirmedOrderActivity.class);
        RecyclerView list = offers.findViewById(R.id.recycler_wait_order);
        // A single offer, plus the two extra rows.
        await(() -> list.getAdapter().getItemCount() == 1 + 2);
        View offer = row(list, 1);
        assertEquals("电饭煲 3L|我要换的产品|羊毛大衣", text(offer, R.id.tv_mine_good_description, R.id.tv_exchange_title,
                R.id.tv_change_goods_description));
        // On the waiting-for-confirmation list, the offerer's own row hides the exchange controls.
        assertEquals(View.GONE, offer.findViewById(R.id.rt_exchange).getVisibility());

        // The order code shown on the row doubles as the order_id for order.details. The backend
        // must hold the typed message and the picked address's name.
        JsonObject held = data(ann, "order.details", "order_id", text(offer, R.id.tv_order_code));
        assertEquals("same day please|Ann Work", held.get("memo").getAsString() + "|" + held.get("ship_name").getAsString());
        // Pressing pay again on the confirm screen only toasts "offer submitted, please wait for
        // the other side to confirm".
        click(sure.findViewById(R.id.btn_pay));
        await(() -> "已提交报价，请等待对方确认".equals(toast()));
    }

    @Test
    public void depositPaysFromTheBalanceWhileWeChatLeavesItUnpaidAndTooLittleBalanceIsTold() {
        // Two accepted orders for Ann. "order" is the one paid here, and "big" is used afterwards
        // to show a shortfall.
        String big = accepted(1, 5), order = accepted(3, 6);
        MainActivity main = start(ANN);
        click(main.findViewById(R.id.tv_wait_pay));
        OrderActivity orders = follow(main, OrderActivity.class);
        RecyclerView unpaid = tab(orders, 1);
        // Tab 1 of the order screen lists the two unpaid orders.
        await(() -> unpaid.getAdapter().getItemCount() == 2 + 2);
        click(row(unpaid, 1).findViewById(R.id.btn_pay));

        OrderPayActivity pay = follow(orders, OrderPayActivity.class);
        RecyclerView methods = pay.findViewById(R.id.recycler_pay_type);
        await(() -> methods.getAdapter() != null && !text(pay, R.id.tv_order_price).isEmpty());
        String payNo = payNo(ann, order, 3);
        assertEquals(payNo + "|¥159.00", text(pay, R.id.tv_order_code, R.id.tv_order_price));
        // The pay methods are, in order, balance, WeChat and offline.
        assertEquals("余额支付 微信支付 线下支付", text(row(methods, 0), R.id.tv_pay_type) + " "
                + text(row(methods, 1), R.id.tv_pay_type) + " " + text(row(methods, 2), R.id.tv_pay_type));

        // Registers a package under WeChat's name, with the pay-entry meta-data, in Robolectric's
        // package manager. Tapping WeChat pay then has an installed app to hand over to.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(row(methods, 1));
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // Handing off to WeChat starts an activity in that package, but the pay screen stays open
        // and the item stays unpaid (is_pay 0).
        assertEquals("com.tencent.mm", shadowOf(pay).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(pay.isFinishing());
        assertEquals(0, item(ann, order, 3).get("is_pay").getAsInt());

        click(row(methods, 0));
        await(() -> {
            // Each check advances the main looper by 100 ms, so a delayed finish after a balance
            // payment gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pay.isFinishing();
        });
        assertEquals("支付成功", toast());
        assertEquals(1, item(ann, order, 3).get("is_pay").getAsInt());
        // Paying ¥159.00 from the balance leaves 841.00.
        assertEquals("841.00", balance(ann));

        // A fresh pay screen for the bigger order is built straight from an intent, with
        // payment_type 2.
        OrderPayActivity more = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra("order_id", payNo(ann, big, 1)).putExtra("payment_type", 2)).setup().get();
        RecyclerView again = more.findViewById(R.id.recycler_pay_type);
        await(() -> again.getAdapter() != null && text(more, R.id.tv_order_price).equals("¥899.00"));
        click(row(again, 0));
        // The balance of 841.00 is less than the ¥899.00 asked, so the screen toasts "insufficient
        // balance".
        await(() -> "余额不足".equals(toast()));
        // Neither the order's paid flag nor the balance changes.
        assertEquals("0 841.00", item(ann, big, 1).get("is_pay") + " " + balance(ann));
    }
}
