/*
 * End-to-end tests of purchase orders against the backend at AppConfig.SERVER_URL. Static helpers
 * set up state with api: token logs in, address saves an address, and cart adds the goods. order
 * carries an order through buy, pay, ship and confirm as far as its state asks, and details reads
 * it back. Screens are then started with as, next or open and read with text, row, confirm and
 * toast. The last test checks the backend's refusals directly through refused.
 */
package com.myapp.barter.ui.activity.Mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.confing.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Purchase orders from the mine tab: lists, details, shipping, receipt and the seller's withdrawal. */
public class PurchaseOrdersTest extends ScreenTestCase {

    /**
     * Both accounts sign in with 123456, as token and as assume.
     */
    public static final String BUYER = "13800000002", SELLER = "13800000001";
    /** 蓝牙耳机, ¥129.00, the seller's. */
    public static final int GOODS = 2;

    /** Calls the backend as the app does (a form POST with the token), to set up and check state. */
    public static JsonObject api(String token, String... fields) {
        // Each name and value pair is appended as &name=value, with only the value URL-encoded.
        // For example, api("t", "method", "order.details", "order_id", "5") posts
        // token=t&method=order.details&order_id=5. An odd number of fields throws
        // ArrayIndexOutOfBoundsException.
        try {
            StringBuilder body = new StringBuilder("token=" + token);
            for (int i = 0; i < fields.length; i += 2) {
                body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.SERVER_URL).openConnection();
            // setDoOutput makes HttpURLConnection send the body as a POST.
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so callers need no throws clause and the
            // test fails at that point.
            throw new AssertionError(e);
        }
    }

    public static String token(String mobile) {
        // The login answer's data holds the token string.
        return api("", "method", "user.login", "mobile", mobile, "password", "123456").get("data").getAsString();
    }

    /**
     * isDef 1 asks for a default address; the new address id comes back as data.id.
     */
    public static int address(String token, String name, int isDef) {
        return api(token, "method", "user.vuesaveusership", "name", name, "mobile", "13912340000", "area_id", "440100",
                "address", "长安街1号", "is_def", String.valueOf(isDef)).getAsJsonObject("data").get("id").getAsInt();
    }

    public static String cart(String token, int goods) {
        // The cart entry's id comes back as the data string and is passed on as cart_ids.
        return api(token, "method", "cart.add", "product_id", String.valueOf(goods), "nums", "1", "type", "2").get("data").getAsString();
    }

    public static JsonObject details(String token, String orderId) {
        return api(token, "method", "order.details", "order_id", orderId).getAsJsonObject("data");
    }

    /** An order of the goods, placed as the pay screen places it: 1 unpaid, 2 paid, 3 shipped, 4 received. */
    static String order(int state, int address) {
        // Both accounts log in afresh on each call, so each step uses a token for the right side.
        String buyer = token(BUYER), seller = token(SELLER);
        String id = api(buyer, "method", "order.buynow", "cart_ids", cart(buyer, GOODS), "uship_id", String.valueOf(address),
                "area_id", "440100", "memo", "").getAsJsonObject("data").get("order_id").getAsString();
        // A step runs only when state passes its number. order(3, a) buys, pays and ships but
        // leaves receipt; values under 2 leave the order unpaid, and values over 4 act as 4.
        if (state > 1) api(buyer, "method", "pay.pay", "order_id", id, "payment_code", "balancepay");
        if (state > 2) api(seller, "method", "order.ship", "order_id", id, "logi_name", "顺丰速运", "logi_no", "SF1001");
        if (state > 3) api(buyer, "method", "order.confirm", "order_id", id);
        return id;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the last one started, started as the app starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // visible() attaches the window so that views get laid out, and settle runs before the
        // screen is handed back.
        T next = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return next;
    }

    /** The row (laid out) of a list whose text view shows this text. */
    public static View row(RecyclerView list, int id, String text) {
        // Laying the list out 20000 pixels tall gives every loaded row a child view; RecyclerView
        // only creates children for the area it lays out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // The text must match exactly, and the first matching child is returned.
            if (view != null && text.equals(view.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Presses the positive button of the confirmation dialog with this title. */
    public static void confirm(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the title keeps a test from pressing the positive button of some other dialog.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private MainActivity as(String mobile) {
        // Starts the app and makes it visible before signing in, so later entries open from a
        // running mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle();
        signIn(mobile, "123456");
        return main;
    }

    private static <T extends Activity> T open(Class<T> details, String orderId, int kind) {
        // Opens a details screen straight from its extras, skipping the lists; the tests pass
        // kind_type 1 for the buyer's screen and 2 for the seller's.
        T screen = Robolectric.buildActivity(details, new Intent().putExtra("order_id", orderId).putExtra("kind_type", kind)).setup().visible().get();
        settle();
        return screen;
    }

    /** Rows, without the refresh header and the footer. */
    private static int rows(RecyclerView list) {
        // Subtracts the two extra items the list adds.
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void buyersAndSellersOrdersByStateWithPagingAndDetails() {
        String[] ids = new String[11];
        int address = address(token(BUYER), "王五", 1);
        // Eleven orders: i below 10 gives ten unpaid orders, and the last one, ids[10], is paid.
        for (int i = 0; i < ids.length; i++) ids[i] = order(i < 10 ? 1 : 2, address);

        MainActivity main = as(BUYER);
        click(main.findViewById(R.id.rd_mine));
        click(main.findViewById(R.id.rt_buy_order));
        BuyOrderActivity orders = next(main, BuyOrderActivity.class);
        assertEquals(4, ((ViewPager) orders.findViewById(R.id.vp_content)).getAdapter().getCount());
        RecyclerView all = tab(orders, 0);
        // One page holds ten rows. The paid ids[10] is among them and ids[0] is not, until an idle
        // scroll loads the eleventh row.
        assertEquals(10, rows(all));
        assertEquals("待发货", ((TextView) row(all, R.id.tv_order_code, ids[10]).findViewById(R.id.tv_order_status)).getText());
        all.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(11, rows(all));
        View first = row(all, R.id.tv_order_code, ids[0]);
        assertEquals("待付款", ((TextView) first.findViewById(R.id.tv_order_status)).getText());
        assertEquals("¥129.00", ((TextView) first.findViewById(R.id.tv_mine_good_value)).getText());
        // Tab 1 holds the ten unpaid orders and tab 2 the one paid order. Tab 3 has none, so its
        // parent shows no_record_layout.
        assertEquals(10, rows(tab(orders, 1)));
        assertEquals(1, rows(tab(orders, 2)));
        assertEquals(View.VISIBLE, ((View) tab(orders, 3).getParent()).findViewById(R.id.no_record_layout).getVisibility());
        // The screen given back by madeAgain must still show the one paid order in tab 2.
        assertEquals(1, rows(tab(madeAgain(BuyOrderActivity.class, orders, 2), 2)));

        click(row(tab(orders, 2), R.id.tv_order_code, ids[10]).findViewById(R.id.btn_look));
        BuyOrderDetailsActivity details = next(orders, BuyOrderDetailsActivity.class);
        assertEquals("待发货", text(details, R.id.tv_order_status));
        assertEquals("收货人：王五", text(details, R.id.tv_ship_name));
        assertEquals("¥129.00", text(details, R.id.tv_all_price));
        // For a paid order, the buyer's details show no action buttons.
        assertEquals(View.GONE, details.findViewById(R.id.rt_btn).getVisibility());

        // Signing in as the seller on the same main screen lets the sold-orders entry show the
        // seller's side of the same orders.
        signIn(SELLER, "123456");
        click(main.findViewById(R.id.rt_send_order));
        SendOrderActivity sold = next(main, SendOrderActivity.class);
        assertEquals(10, rows(tab(sold, 0)));
        assertEquals(1, rows(tab(sold, 2)));
        assertEquals(1, rows(tab(madeAgain(SendOrderActivity.class, sold, 2), 2)));
        click(row(tab(sold, 2), R.id.tv_order_status, "待发货").findViewById(R.id.btn_look));
        // On the seller's details, the paid order offers the ship button.
        assertEquals("发货", text(next(sold, SendOrdeDetailsActivity.class), R.id.btn_sure));

        // a session that has run out ends the pull with the backend's word
        endSession();
        refreshIsRefused(tab(sold, 0));
    }

    @Test
    public void theSellerShipsAPaidOrderWithCourierAndNumberAndTheBuyerSeesThem() {
        String id = order(2, address(token(BUYER), "王五", 1));
        as(SELLER);
        SendOrdeDetailsActivity seller = open(SendOrdeDetailsActivity.class, id, 2);
        assertEquals("待发货", text(seller, R.id.tv_order_status));
        // The ship button opens a sheet; a missing courier name is refused first.
        click(seller.findViewById(R.id.btn_sure));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View send = sheet.findViewById(R.id.btn_send_goods);
        click(send);
        assertEquals("请输入快递名称", toast());
        ((EditText) sheet.findViewById(R.id.edit_iexpress_name)).setText("顺丰速运");
        ((EditText) sheet.findViewById(R.id.edit_iexpress_no)).setText("  ");
        click(send);
        assertEquals("请输入快递单号", toast());
        ((EditText) sheet.findViewById(R.id.edit_iexpress_no)).setText("SF1001");
        click(send);
        // Sending asks for confirmation, and the order ships only after the positive button.
        confirm("确认发货吗?");
        settle();
        assertEquals("发货成功", toast());
        assertEquals("待收货", text(seller, R.id.tv_order_status));
        assertEquals("快递单号：SF1001", text(seller, R.id.tv_express_no));
        // Once shipped, the seller's screen has no action buttons.
        assertEquals(View.GONE, seller.findViewById(R.id.rt_btn).getVisibility());

        signIn(BUYER, "123456");
        BuyOrderDetailsActivity buyer = open(BuyOrderDetailsActivity.class, id, 1);
        // The buyer's screen shows the courier and number from the ship step, and offers confirm
        // receipt.
        assertEquals("快递公司：顺丰速运", text(buyer, R.id.tv_express_company));
        assertEquals("快递单号：SF1001", text(buyer, R.id.tv_express_no));
        assertEquals("确认收货", text(buyer, R.id.btn_sure));
    }

    @Test
    public void theBuyerConfirmsReceiptAndTheOrderIsCompletedOnBothSides() {
        // State 3 gives a shipped order, ready for the buyer's receipt.
        String id = order(3, address(token(BUYER), "王五", 1));
        as(BUYER);
        BuyOrderDetailsActivity buyer = open(BuyOrderDetailsActivity.class, id, 1);
        click(buyer.findViewById(R.id.btn_sure));
        confirm("确定收货吗?");
        settle();
        assertEquals("确认收货成功", toast());
        assertEquals("已完成", text(buyer, R.id.tv_order_status));
        assertEquals(View.GONE, buyer.findViewById(R.id.rt_btn).getVisibility());

        signIn(SELLER, "123456");
        SendOrdeDetailsActivity seller = open(SendOrdeDetailsActivity.class, id, 2);
        assertEquals("已完成", text(seller, R.id.tv_order_status));
        // On a completed order, the seller is offered withdrawal.
        assertEquals("申请提现", text(seller, R.id.btn_sure));
    }

    @Test
    public void theSellerAsksForWithdrawalOnACompletedOrder() {
        String id = order(4, address(token(BUYER), "王五", 1));
        as(SELLER);
        SendOrdeDetailsActivity seller = open(SendOrdeDetailsActivity.class, id, 2);
        click(seller.findViewById(R.id.btn_sure));
        confirm("确认申请提现吗?");
        settle();
        assertEquals("申请已提交", toast());
        assertEquals("提现申请中", text(seller, R.id.tv_order_status));
        assertEquals(View.GONE, seller.findViewById(R.id.rt_btn).getVisibility());
        // The backend marks the order with is_refund 1 once withdrawal is requested.
        assertEquals(1, details(token(SELLER), id).get("is_refund").getAsInt());
    }

    @Test
    public void eachStepIsTheRightSidesAndComesInItsTurn() {
        // The order starts unpaid. Each refused call is made where it must fail, by state or by
        // side, and the successful calls between them move the order on.
        String id = order(1, address(token(BUYER), "王五", 1)), buyer = token(BUYER), seller = token(SELLER);
        String[] ship = {"method", "order.ship", "order_id", id, "logi_name", "EMS", "logi_no", "1"};
        String[] pay = {"method", "pay.pay", "order_id", id, "payment_code", "balancepay"};
        String[] receive = {"method", "order.confirm", "order_id", id};
        String[] withdraw = {"method", "order.addbillrefund", "source_id", id, "type", "1"};
        // The seller cannot ship an unpaid order.
        assertEquals("订单未支付或已关闭", refused(api(seller, ship)));
        api(buyer, pay);
        // Paying twice is refused once the first payment went through.
        assertEquals("订单已支付或已关闭", refused(api(buyer, pay)));
        assertEquals("只有卖家可以发货", refused(api(buyer, ship)));
        assertEquals("订单尚未发货或已完成", refused(api(buyer, receive)));
        api(seller, ship);
        assertEquals("订单已发货", refused(api(seller, ship)));
        assertEquals("只有买家可以确认收货", refused(api(seller, receive)));
        // Withdrawal is refused until the buyer has confirmed receipt.
        assertEquals("订单未完成，不能申请提现", refused(api(seller, withdraw)));
        api(buyer, receive);
        assertEquals("只有卖家可以申请提现", refused(api(buyer, withdraw)));
        api(seller, withdraw);
        // A second withdrawal request on the same order is refused.
        assertEquals("已申请过提现", refused(api(seller, withdraw)));
    }

    /**
     * Asserts that the call failed and returns the backend's msg, so each check compares the
     * reason text.
     */
    private static String refused(JsonObject answer) {
        assertFalse(answer.get("status").getAsBoolean());
        return answer.get("msg").getAsString();
    }
}
