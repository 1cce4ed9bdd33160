/*
 * Tests exchange orders between the two base-class users through their screens: offers awaiting
 * the owner's answer, the order lists with four state tabs and pages of ten, and the details
 * screens for shipping, receipt and deposit refund. Offers, acceptance, payment and shipping done
 * before the screens go straight to the backend, and after a UI action the backend is read again.
 * List counts include two rows beyond the orders: the first order sits at position 1 and the last
 * position is the footer, so 11 orders make 13 items.
 */
package com.myapp.barter.ui.activity.Mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ExchangeOrderTest extends ExchangeTestCase {

    /** A details screen as the lists' "look" opens it, loaded. */
    private static <T extends Activity> T details(Class<T> screen, String order, int kind) {
        // Carries the same order_id and kind_type extras as the lists' look button. Kind 1 is used
        // for Ann's order details and kind 2 for Bob's exchange details.
        T shown = Robolectric.buildActivity(screen, new Intent().putExtra("order_id", order).putExtra("kind_type", kind)).setup().get();
        // An empty status means the order has not loaded yet.
        await(() -> !text(shown, R.id.tv_order_status).isEmpty());
        return shown;
    }

    /** Courier and tracking number typed into the shipping sheet, then its send button. */
    private static void send(Dialog sheet, String courier, String number) {
        ((EditText) sheet.findViewById(R.id.edit_iexpress_name)).setText(courier);
        ((EditText) sheet.findViewById(R.id.edit_iexpress_no)).setText(number);
        click(sheet.findViewById(R.id.btn_send_goods));
    }

    @Test
    public void theOwnerDeclinesOneOfferAndAcceptsAnotherWithAPickedAddress() {
        // Ann offers her goods 1 for Bob's 5, then her 3 for his 6.
        String declined = offer(1, 5), taken = offer(3, 6);
        // isDef 2, so this is a second address that is not Bob's default.
        address(bob, "Bob Office", BOB, "440600", "3 Work Lane", 2);
        MainActivity main = start(BOB);
        click(main.findViewById(R.id.tv_exchange_wait_sure));
        WaitConfirmedOrderActivity waiting = follow(main, WaitConfirmedOrderActivity.class);
        RecyclerView offers = waiting.findViewById(R.id.recycler_wait_order);
        await(() -> offers.getAdapter().getItemCount() == 2 + 2);
        // Row 2 holds the first offer, so newer offers come first.
        View first = row(offers, 2);
        assertEquals(declined + "|平板电脑 10寸|与我交换的产品|二手智能手机 64G", text(first, R.id.tv_order_code,
                R.id.tv_mine_good_description, R.id.tv_exchange_title, R.id.tv_change_goods_description));
        click(first.findViewById(R.id.btn_cancel_exchange));
        confirm();
        await(() -> offers.getAdapter().getItemCount() == 1 + 2);
        assertEquals("已拒绝该报价", toast());
        // The decline shows in the backend as status 3.
        assertEquals(3, data(ann, "order.details", "order_id", declined).get("status").getAsInt());

        click(row(offers, 1).findViewById(R.id.btn_sure_exchange));
        confirm();
        CheckAddressActivity address = follow(waiting, CheckAddressActivity.class);
        // The screen opens on Bob's default address, named Bob.
        await(() -> text(address, R.id.tv_name).equals("Bob"));
        click(address.findViewById(R.id.rt_address));
        // The sheet's position 1 is the office address, as the next assertion confirms.
        click(row(sheet().findViewById(R.id.recycler_list), 1));
        assertEquals("Bob Office", text(address, R.id.tv_name));
        click(address.findViewById(R.id.btn_sure_exchange));
        await(address::isFinishing);
        assertEquals("已确认易物", toast());
        // With no offers left, the waiting list shows its empty view.
        await(() -> waiting.findViewById(R.id.no_record_layout).getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.rt_exchange_order));
        ExchangeOrderActivity bobs = follow(main, ExchangeOrderActivity.class);
        await(() -> tab(bobs, 0).getAdapter().getItemCount() == 1 + 2);
        assertEquals(taken, text(row(tab(bobs, 0), 1), R.id.tv_order_code));
        // The address picked on the screen is stored on the order as the seller's shipping name.
        assertEquals("Bob Office", data(ann, "order.details", "order_id", taken).get("seller_ship_name").getAsString());
        ExchangeOrderActivity again = madeAgain(ExchangeOrderActivity.class, bobs, 2);
        assertEquals(View.VISIBLE, ((View) tab(again, 2).getParent()).findViewById(R.id.no_record_layout).getVisibility());

        // a session that has run out ends each pull with the backend's word
        endSession();
        refreshIsRefused(offers);
        refreshIsRefused(tab(bobs, 0));
    }

    @Test
    public void listsHaveFourStateTabsPagesOfTenAndDetailsWithBothSides() {
        // Ann's goods 3, 2, 1, 4 are paired with Bob's 7, 8, 5, 6; each zero is replaced by goods
        // published in the loop.
        int[] annGoods = {3, 2, 1, 4, 0, 0, 0, 0, 0, 0, 0}, bobGoods = {7, 8, 5, 6, 0, 0, 0, 0, 0, 0, 0};
        String[] orders = new String[11];
        for (int i = 0; i < 11; i++) {
            if (i >= 4) {
                annGoods[i] = data(ann, "goods.publish", "name", "A" + i, "price", "10", "goods_cat_id", 11, "items[0][url]", "static/placeholder.png").get("id").getAsInt();
                bobGoods[i] = data(bob, "goods.publish", "name", "B" + i, "price", "20", "goods_cat_id", 11, "items[0][url]", "static/placeholder.png").get("id").getAsInt();
            }
            // All eleven orders are accepted; only orders 0 and 1 go on to be paid.
            orders[i] = accepted(annGoods[i], bobGoods[i]);
        }
        paid(ann, orders[0], 3);
        paid(bob, orders[0], 7);
        paidAndShipped(ann, orders[1], 2);
        paidAndShipped(bob, orders[1], 8);

        MainActivity main = start(ANN);
        click(main.findViewById(R.id.rt_order));
        OrderActivity anns = follow(main, OrderActivity.class);
        // Tab 0 shows the first page, 10 of the 11 orders. Tab 1 has 9, which is 11 less the two
        // paid orders. Tab 2 has only order 0 (paid), and tab 3 has only order 1 (shipped).
        await(() -> tab(anns, 0).getAdapter().getItemCount() == 10 + 2 && tab(anns, 1).getAdapter().getItemCount() == 9 + 2
                && tab(anns, 2).getAdapter().getItemCount() == 1 + 2 && tab(anns, 3).getAdapter().getItemCount() == 1 + 2);
        assertEquals(orders[10], text(row(tab(anns, 0), 1), R.id.tv_order_code));
        assertEquals(orders[0], text(row(tab(anns, 2), 1), R.id.tv_order_code));
        ((OrderFragment) page(anns, 0)).onLoadMore();
        await(() -> tab(anns, 0).getAdapter().getItemCount() == 11 + 2);
        assertEquals(orders[0], text(row(tab(anns, 0), 11), R.id.tv_order_code));
        ((OrderFragment) page(anns, 0)).onLoadMore();
        ViewGroup footer = (ViewGroup) row(tab(anns, 0), 12);
        assertEquals("没有更多了", ((TextView) footer.getChildAt(footer.getChildCount() - 1)).getText().toString());

        View shipped = row(tab(anns, 3), 1);
        assertEquals("待收货", text(shipped, R.id.tv_order_status));
        click(shipped.findViewById(R.id.btn_look));
        OrderDetailsActivity shown = follow(anns, OrderDetailsActivity.class);
        await(() -> !text(shown, R.id.tv_order_status).isEmpty());
        assertEquals("收货人：Ann|收货地址：广东省 广州市1 Home Road|寄货人：Bob|收货地址：广东省 深圳市2 Shop Street",
                text(shown, R.id.tv_ship_name, R.id.tv_ship_address, R.id.tv_send_name, R.id.tv_send_address));
        // The courier numbers come from paidAndShipped as "SF" plus the goods id: SF2 for Ann's
        // goods 2 and SF8 for Bob's goods 8.
        assertEquals("蓝牙耳机|快递公司：SF(SF2)|哑铃一对 10kg|快递公司：SF(SF8)", text(shown, R.id.tv_my_goods_name,
                R.id.tv_my_courier_company, R.id.tv_client_goods_name, R.id.tv_client_courier_company));
        assertEquals(1 + 2, tab(madeAgain(OrderActivity.class, anns, 2), 2).getAdapter().getItemCount());

        endSession();
        refreshIsRefused(tab(anns, 0));
    }

    @Test
    public void theOwnerShipsWithCourierAndNumberAfterBlanksAreCaughtAndOnlyHisOwn() {
        // Both deposits are paid and nothing is shipped, so both buttons read 发货.
        String order = accepted(3, 6);
        paid(ann, order, 3);
        paid(bob, order, 6);
        start(BOB);
        ExchangeOrderDetailsActivity shown = details(ExchangeOrderDetailsActivity.class, order, 2);
        assertEquals("羊毛大衣|¥399.00(待发货)|发货|电饭煲 3L|发货", text(shown, R.id.tv_my_goods_name, R.id.tv_my_goods_price,
                R.id.btn_my_pay, R.id.tv_client_goods_name, R.id.btn_client_pay));
        // The other side's button also offers shipping, but only the backend refuses it, after the
        // confirmation.
        click(shown.findViewById(R.id.btn_client_pay));
        send(sheet(), "SF", "SF1");
        confirm();
        await(() -> "只能发出自己的商品".equals(toast()));

        click(shown.findViewById(R.id.btn_my_pay));
        Dialog sheet = sheet();
        // Blank and whitespace-only entries are rejected before any confirmation, so the same
        // sheet stays open for each retry.
        send(sheet, "  ", "SF1001");
        assertEquals("请输入快递名称", toast());
        send(sheet, "顺丰", " ");
        assertEquals("请输入快递单号", toast());
        send(sheet, "顺丰", "SF1001");
        confirm();
        await(() -> text(shown, R.id.tv_my_goods_price).endsWith("(已发货)"));
        assertEquals("发货成功", toast());
        assertEquals("快递公司：顺丰(SF1001)", text(shown, R.id.tv_my_courier_company));
        JsonObject item = item(ann, order, 6);
        // Only Bob's goods 6 is marked shipped with the courier and number typed; Ann's goods 3
        // stays at 0.
        assertEquals("1 顺丰 SF1001", item.get("is_ship") + " " + item.get("logi_name").getAsString() + " " + item.get("logi_no").getAsString());
        assertEquals(0, item(ann, order, 3).get("is_ship").getAsInt());
    }

    @Test
    public void eachSideConfirmsReceiptAndOnceCompletedAsksItsDepositBack() {
        String order = accepted(3, 6);
        paidAndShipped(ann, order, 3);
        paidAndShipped(bob, order, 6);
        start(ANN);
        OrderDetailsActivity anns = details(OrderDetailsActivity.class, order, 1);
        assertEquals("待收货|确定收货", text(anns, R.id.tv_order_status, R.id.btn_client_pay));
        click(anns.findViewById(R.id.btn_client_pay));
        confirm();
        await(() -> text(anns, R.id.tv_client_goods_price).equals("¥399.00(已收货)"));
        assertEquals("确认收货成功", toast());
        // With one side received, the order reads partly received.
        assertEquals("部分已收货", text(anns, R.id.tv_order_status));

        // Signs in as Bob in the same app to confirm the other side.
        signIn(BOB, "123456");
        ExchangeOrderDetailsActivity bobs = details(ExchangeOrderDetailsActivity.class, order, 2);
        click(bobs.findViewById(R.id.btn_client_pay));
        confirm();
        await(() -> text(bobs, R.id.tv_order_status).equals("已完成"));
        assertEquals("确认收货成功，易物完成", toast());
        // The second receipt completes the order, which the backend now reports as status 2.
        assertEquals(2, data(ann, "order.details", "order_id", order).get("status").getAsInt());

        assertEquals("退保证金", text(bobs, R.id.btn_my_pay));
        click(bobs.findViewById(R.id.btn_my_pay));
        confirm();
        await(() -> text(bobs, R.id.tv_my_goods_price).equals("¥399.00(保证金申请退还中)"));
        // Once the refund is requested its button is hidden, and text gives "" for a hidden view.
        assertEquals("申请已提交|", toast() + "|" + text(bobs, R.id.btn_my_pay));
        assertEquals(1, item(bob, order, 6).get("is_refund").getAsInt());
    }
}
