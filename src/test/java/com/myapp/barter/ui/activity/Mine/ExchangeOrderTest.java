package com.myapp.barter.ui.activity.Mine;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExchangeOrderTest extends ExchangeTestCase {

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tab's list on an order list screen. */
    private static RecyclerView tab(android.app.Activity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.vp_content);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler_order);
    }

    private static <T extends android.app.Activity> T details(Class<T> screen, String order, int kind) {
        T shown = Robolectric.buildActivity(screen, new Intent().putExtra("order_id", order).putExtra("kind_type", kind)).setup().get();
        await(() -> !text(shown, R.id.tv_order_status).isEmpty());
        return shown;
    }

    @Test
    public void theOwnerDeclinesOneOfferAndAcceptsAnotherWithAPickedAddress() {
        String declined = offer(1, 5), taken = offer(3, 6);
        data(bob, "user.vuesaveusership", "name", "Bob Office", "mobile", BOB, "area_id", "440600", "address", "3 Work Lane", "is_def", 2);
        MainActivity main = start(BOB);
        click(main.findViewById(R.id.tv_exchange_wait_sure));
        WaitConfirmedOrderActivity waiting = follow(main, WaitConfirmedOrderActivity.class);
        RecyclerView offers = waiting.findViewById(R.id.recycler_wait_order);
        await(() -> offers.getAdapter().getItemCount() == 2 + 2);
        View first = row(offers, 2);
        assertEquals(declined + "|平板电脑 10寸|与我交换的产品|二手智能手机 64G", text(first, R.id.tv_order_code) + "|"
                + text(first, R.id.tv_mine_good_description) + "|" + text(first, R.id.tv_exchange_title) + "|"
                + text(first, R.id.tv_change_goods_description));
        click(first.findViewById(R.id.btn_cancel_exchange));
        confirm();
        await(() -> offers.getAdapter().getItemCount() == 1 + 2);
        assertEquals("已拒绝该报价", toast());
        assertEquals(3, data(ann, "order.details", "order_id", declined).get("status").getAsInt());

        click(row(offers, 1).findViewById(R.id.btn_sure_exchange));
        confirm();
        CheckAddressActivity address = follow(waiting, CheckAddressActivity.class);
        await(() -> text(address, R.id.tv_name).equals("Bob"));
        click(address.findViewById(R.id.rt_address));
        Dialog sheet = sheet();
        click(row(sheet.findViewById(R.id.recycler_list), 1));
        assertEquals("Bob Office", text(address, R.id.tv_name));
        click(address.findViewById(R.id.btn_sure_exchange));
        await(address::isFinishing);
        assertEquals("已确认易物", toast());
        await(() -> waiting.findViewById(R.id.no_record_layout).getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.rt_exchange_order));
        ExchangeOrderActivity bobs = follow(main, ExchangeOrderActivity.class);
        await(() -> tab(bobs, 0).getAdapter().getItemCount() == 1 + 2);
        assertEquals(taken, text(row(tab(bobs, 0), 1), R.id.tv_order_code));
        JsonObject annsList = data(ann, "order.getorderlist", "order_type", 0, "kind_type", 1, "status", 0, "wait_status", 1);
        JsonObject annsOrder = annsList.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(1, annsList.getAsJsonArray("list").size());
        assertEquals(taken + " Bob Office 3 Work Lane", annsOrder.get("order_id").getAsString() + " "
                + annsOrder.get("seller_ship_name").getAsString() + " " + annsOrder.get("seller_ship_address").getAsString());
    }

    @Test
    public void listsHaveFourStateTabsPagesOfTenAndDetailsWithBothSides() {
        int[] annGoods = {3, 2, 1, 4, 0, 0, 0, 0, 0, 0, 0}, bobGoods = {7, 8, 5, 6, 0, 0, 0, 0, 0, 0, 0};
        String[] orders = new String[11];
        for (int i = 0; i < 11; i++) {
            if (i >= 4) {
                annGoods[i] = data(ann, "goods.publish", "name", "Ann goods " + i, "price", "10", "goods_cat_id", 11,
                        "items[0][url]", "static/placeholder.png").get("id").getAsInt();
                bobGoods[i] = data(bob, "goods.publish", "name", "Bob goods " + i, "price", "20", "goods_cat_id", 11,
                        "items[0][url]", "static/placeholder.png").get("id").getAsInt();
            }
            orders[i] = accepted(annGoods[i], bobGoods[i]);
        }
        paid(ann, orders[0], 3);
        paid(bob, orders[0], 7);
        paidAndShipped(ann, orders[1], 2);
        paidAndShipped(bob, orders[1], 8);

        MainActivity main = start(ANN);
        click(main.findViewById(R.id.rt_order));
        OrderActivity anns = follow(main, OrderActivity.class);
        TabLayout titles = anns.findViewById(R.id.tl_tabs);
        assertEquals("待确认 待支付 待发货 待收货", titles.getTabAt(0).getText() + " " + titles.getTabAt(1).getText() + " "
                + titles.getTabAt(2).getText() + " " + titles.getTabAt(3).getText());
        await(() -> tab(anns, 0).getAdapter().getItemCount() == 10 + 2 && tab(anns, 1).getAdapter().getItemCount() == 9 + 2
                && tab(anns, 2).getAdapter().getItemCount() == 1 + 2 && tab(anns, 3).getAdapter().getItemCount() == 1 + 2);
        assertEquals(orders[10], text(row(tab(anns, 0), 1), R.id.tv_order_code));
        assertEquals(orders[0], text(row(tab(anns, 2), 1), R.id.tv_order_code));
        OrderFragment all = (OrderFragment) ((FragmentPagerAdapter) ((ViewPager) anns.findViewById(R.id.vp_content)).getAdapter()).getItem(0);
        all.onLoadMore();
        await(() -> tab(anns, 0).getAdapter().getItemCount() == 11 + 2);
        assertEquals(orders[0], text(row(tab(anns, 0), 11), R.id.tv_order_code));
        all.onLoadMore();
        ViewGroup footer = (ViewGroup) row(tab(anns, 0), 12);
        assertEquals("没有更多了", ((TextView) footer.getChildAt(footer.getChildCount() - 1)).getText().toString());

        View shipped = row(tab(anns, 3), 1);
        assertEquals("待收货", text(shipped, R.id.tv_order_status));
        click(shipped.findViewById(R.id.btn_look));
        OrderDetailsActivity annsDetails = follow(anns, OrderDetailsActivity.class);
        await(() -> !text(annsDetails, R.id.tv_order_status).isEmpty());
        assertEquals("收货人：Ann|收货地址：广东省 广州市1 Home Road|寄货人：Bob|收货地址：广东省 深圳市2 Shop Street",
                text(annsDetails, R.id.tv_ship_name) + "|" + text(annsDetails, R.id.tv_ship_address) + "|"
                        + text(annsDetails, R.id.tv_send_name) + "|" + text(annsDetails, R.id.tv_send_address));
        assertEquals("蓝牙耳机|快递公司：SF(SF2)|哑铃一对 10kg|快递公司：SF(SF8)", text(annsDetails, R.id.tv_my_goods_name) + "|"
                + text(annsDetails, R.id.tv_my_courier_company) + "|" + text(annsDetails, R.id.tv_client_goods_name) + "|"
                + text(annsDetails, R.id.tv_client_courier_company));

        signIn(BOB, "123456");
        click(main.findViewById(R.id.tv_exchange_wait_receive_goods));
        ExchangeOrderActivity bobs = follow(main, ExchangeOrderActivity.class);
        await(() -> tab(bobs, 3).getAdapter().getItemCount() == 1 + 2 && tab(bobs, 0).getAdapter().getItemCount() == 10 + 2);
        click(row(tab(bobs, 3), 1).findViewById(R.id.btn_look));
        ExchangeOrderDetailsActivity bobsDetails = follow(bobs, ExchangeOrderDetailsActivity.class);
        await(() -> !text(bobsDetails, R.id.tv_order_status).isEmpty());
        assertEquals("收货人：Ann|寄货人：Bob|哑铃一对 10kg|蓝牙耳机", text(bobsDetails, R.id.tv_ship_name) + "|"
                + text(bobsDetails, R.id.tv_send_name) + "|" + text(bobsDetails, R.id.tv_my_goods_name) + "|"
                + text(bobsDetails, R.id.tv_client_goods_name));
    }

    @Test
    public void theOwnerShipsWithCourierAndNumberAfterBlanksAreCaught() {
        String order = accepted(3, 6);
        paid(bob, order, 6);
        start(BOB);
        ExchangeOrderDetailsActivity shown = details(ExchangeOrderDetailsActivity.class, order, 2);
        assertEquals("羊毛大衣|¥399.00(待发货)|发货", text(shown, R.id.tv_my_goods_name) + "|"
                + text(shown, R.id.tv_my_goods_price) + "|" + text(shown, R.id.btn_my_pay));
        click(shown.findViewById(R.id.btn_my_pay));
        Dialog sheet = sheet();
        ((EditText) sheet.findViewById(R.id.edit_iexpress_name)).setText("  ");
        click(sheet.findViewById(R.id.btn_send_goods));
        assertEquals("请输入快递名称", toast());
        ((EditText) sheet.findViewById(R.id.edit_iexpress_name)).setText("顺丰");
        click(sheet.findViewById(R.id.btn_send_goods));
        assertEquals("请输入快递单号", toast());
        ((EditText) sheet.findViewById(R.id.edit_iexpress_no)).setText("SF1001");
        click(sheet.findViewById(R.id.btn_send_goods));
        confirm();
        await(() -> text(shown, R.id.tv_my_goods_price).endsWith("(已发货)"));
        assertEquals("发货成功", toast());
        assertEquals("快递公司：顺丰(SF1001)", text(shown, R.id.tv_my_courier_company));
        JsonObject item = item(ann, order, 6);
        assertEquals("1 顺丰 SF1001", item.get("is_ship") + " " + item.get("logi_name").getAsString() + " " + item.get("logi_no").getAsString());
    }

    @Test
    public void onlyTheOwnerOfPaidGoodsShipsThem() {
        String order = accepted(3, 6);
        paid(bob, order, 6);
        start(ANN);
        OrderDetailsActivity shown = details(OrderDetailsActivity.class, order, 1);
        assertEquals("支付保证金|发货", text(shown, R.id.btn_my_pay) + "|" + text(shown, R.id.btn_client_pay));
        click(shown.findViewById(R.id.btn_client_pay));
        Dialog sheet = sheet();
        ((EditText) sheet.findViewById(R.id.edit_iexpress_name)).setText("SF");
        ((EditText) sheet.findViewById(R.id.edit_iexpress_no)).setText("SF1");
        click(sheet.findViewById(R.id.btn_send_goods));
        confirm();
        await(() -> "只能发出自己的商品".equals(toast()));
        assertEquals(0, item(bob, order, 6).get("is_ship").getAsInt());
    }

    @Test
    public void eachSideConfirmsReceiptAndBothCompleteTheOrder() {
        String order = accepted(3, 6);
        paidAndShipped(ann, order, 3);
        paidAndShipped(bob, order, 6);
        MainActivity main = start(ANN);
        OrderDetailsActivity anns = details(OrderDetailsActivity.class, order, 1);
        assertEquals("待收货|确定收货", text(anns, R.id.tv_order_status) + "|" + text(anns, R.id.btn_client_pay));
        click(anns.findViewById(R.id.btn_client_pay));
        confirm();
        await(() -> text(anns, R.id.tv_client_goods_price).equals("¥399.00(已收货)"));
        assertEquals("确认收货成功", toast());
        assertEquals("部分已收货", text(anns, R.id.tv_order_status));

        signIn(BOB, "123456");
        ExchangeOrderDetailsActivity bobs = details(ExchangeOrderDetailsActivity.class, order, 2);
        click(bobs.findViewById(R.id.btn_client_pay));
        confirm();
        await(() -> text(bobs, R.id.tv_order_status).equals("已完成"));
        assertEquals("确认收货成功，易物完成", toast());
        assertEquals(2, data(ann, "order.details", "order_id", order).get("status").getAsInt());
    }

    @Test
    public void afterCompletionADepositRefundIsAskedAndShowsPending() {
        String order = accepted(3, 6);
        paidAndShipped(ann, order, 3);
        paidAndShipped(bob, order, 6);
        data(ann, "orderitems.confirm", "pay_no", item(bob, order, 6).get("pay_no").getAsString());
        data(bob, "orderitems.confirm", "pay_no", item(ann, order, 3).get("pay_no").getAsString());
        start(ANN);
        OrderDetailsActivity shown = details(OrderDetailsActivity.class, order, 1);
        assertEquals("已完成|退保证金", text(shown, R.id.tv_order_status) + "|" + text(shown, R.id.btn_my_pay));
        click(shown.findViewById(R.id.btn_my_pay));
        confirm();
        await(() -> text(shown, R.id.tv_my_goods_price).equals("¥159.00(保证金申请退还中)"));
        assertEquals("申请已提交", toast());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_my_pay).getVisibility());
        assertEquals(1, item(ann, order, 3).get("is_refund").getAsInt());
        assertTrue(call(ann, "order.addbillrefund", "source_id", item(ann, order, 3).get("pay_no").getAsString(), "type", 2)
                .get("msg").getAsString().contains("已申请过"));
    }
}
