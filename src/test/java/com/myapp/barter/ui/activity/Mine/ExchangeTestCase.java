package com.myapp.barter.ui.activity.Mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ann (goods 1-4) and Bob (goods 5-8), each with a default address. What happens before a test's
 * screens come in goes straight to the backend, as each user's own phone would send it.
 */
public abstract class ExchangeTestCase extends ScreenTestCase {

    protected static final String ANN = "13800000001", BOB = "13800000002";
    protected String ann, bob;
    protected int annHome, bobHome;

    @Before
    public void twoUsersWithAnAddress() {
        ann = data("", "user.login", "mobile", ANN, "password", "123456").get("data").getAsString();
        bob = data("", "user.login", "mobile", BOB, "password", "123456").get("data").getAsString();
        annHome = address(ann, "Ann", ANN, "440100", "1 Home Road", 1);
        bobHome = address(bob, "Bob", BOB, "440300", "2 Shop Street", 1);
    }

    /** A saved address of the token's user (is_def 1: the default): its id. */
    protected static int address(String token, String name, String mobile, String area, String detail, int isDef) {
        return data(token, "user.vuesaveusership", "name", name, "mobile", mobile, "area_id", area, "address", detail, "is_def", isDef)
                .get("id").getAsInt();
    }

    /** One call as the token's user, which must succeed: its data object, or the whole answer when data is a value. */
    protected static JsonObject data(String token, String method, Object... fields) {
        JsonObject answer = call(token, method, fields);
        assertTrue(answer.toString(), answer.get("status").getAsBoolean());
        JsonElement data = answer.get("data");
        return data.isJsonObject() ? data.getAsJsonObject() : answer;
    }

    /** Ann offers her goods for Bob's: the order id. */
    protected String offer(int annGoods, int bobGoods) {
        String cart = data(ann, "cart.add", "product_id", bobGoods, "nums", 1, "type", 2).get("data").getAsString();
        return data(ann, "order.create", "cart_ids", cart, "trade_goods_id", annGoods, "uship_id", annHome, "memo", "")
                .get("order_id").getAsString();
    }

    /** An offer Bob has accepted. */
    protected String accepted(int annGoods, int bobGoods) {
        String order = offer(annGoods, bobGoods);
        data(bob, "order.waitorder", "wait_status", 1, "ship_id", bobHome, "area_id", 440300, "order_id", order);
        return order;
    }

    /** The item of that goods in the order. */
    protected static JsonObject item(String token, String order, int goods) {
        JsonArray items = data(token, "order.details", "order_id", order).getAsJsonArray("items");
        JsonObject first = items.get(0).getAsJsonObject();
        return first.get("goods_id").getAsInt() == goods ? first : items.get(1).getAsJsonObject();
    }

    protected static String payNo(String token, String order, int goods) {
        return item(token, order, goods).get("pay_no").getAsString();
    }

    protected static String balance(String token) {
        return data(token, "user.info").getAsJsonObject("user").get("balance").getAsString();
    }

    /** Its deposit paid from the owner's balance: the pay number. */
    protected static String paid(String owner, String order, int goods) {
        String payNo = payNo(owner, order, goods);
        data(owner, "pay.changepay", "pay_no", payNo, "payment_code", "balancepay", "payment_type", 2, "trade_type", "APP");
        return payNo;
    }

    /** Paid, then shipped: SF, "SF" + goods id. */
    protected static void paidAndShipped(String owner, String order, int goods) {
        data(owner, "orderitems.send", "pay_no", paid(owner, order, goods), "logi_name", "SF", "logi_no", "SF" + goods);
    }

    protected MainActivity start(String mobile) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        signIn(mobile, "123456");
        return main;
    }

    /** The screen the last one started. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A row, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Texts joined by "|"; "" for a view not shown. */
    protected static String text(View view, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View found = view.findViewById(ids[i]);
            texts[i] = found.isShown() ? ((TextView) found).getText().toString() : "";
        }
        return String.join("|", texts);
    }

    protected static String text(Activity screen, int... ids) {
        return text(screen.getWindow().getDecorView(), ids);
    }

    /** The bottom sheet, once shown (a loading indicator may come first). */
    protected static Dialog sheet() {
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
