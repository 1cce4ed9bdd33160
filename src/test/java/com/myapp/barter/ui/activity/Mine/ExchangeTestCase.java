package com.myapp.barter.ui.activity.Mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.myapp.barter.MainActivity;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.confing.AppConfig;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exchange orders between two seed users: Ann (13800000001, goods 1-4) and Bob (13800000002, goods
 * 5-8), each with a default address. What the other side does before a test's screens come in goes
 * straight to the backend, as that user's own phone would send it.
 */
public abstract class ExchangeTestCase extends ScreenTestCase {

    protected static final String ANN = "13800000001", BOB = "13800000002";
    protected String ann, bob;
    protected int annHome, bobHome;

    @Before
    public void twoUsersWithAnAddress() {
        ann = call("", "user.login", "mobile", ANN, "password", "123456").get("data").getAsString();
        bob = call("", "user.login", "mobile", BOB, "password", "123456").get("data").getAsString();
        annHome = data(ann, "user.vuesaveusership", "name", "Ann", "mobile", ANN, "area_id", "440100", "address", "1 Home Road", "is_def", 1).get("id").getAsInt();
        bobHome = data(bob, "user.vuesaveusership", "name", "Bob", "mobile", BOB, "area_id", "440300", "address", "2 Shop Street", "is_def", 1).get("id").getAsInt();
    }

    /** One backend call as the user of the token: the whole answer. */
    protected static JsonObject call(String token, String method, Object... fields) {
        try {
            StringBuilder form = new StringBuilder("method=" + method + "&token=" + token);
            for (int i = 0; i < fields.length; i += 2) {
                form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8"));
            }
            HttpURLConnection post = (HttpURLConnection) new URL(AppConfig.SERVER_URL).openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseReader(new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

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

    /** The order's item of that goods, as its owner sees it. */
    protected static JsonObject item(String token, String order, int goods) {
        for (JsonElement i : data(token, "order.details", "order_id", order).getAsJsonArray("items")) {
            if (i.getAsJsonObject().get("goods_id").getAsInt() == goods) {
                return i.getAsJsonObject();
            }
        }
        throw new AssertionError("no item of goods " + goods);
    }

    /** The item's owner pays its deposit from the balance: its pay number. */
    protected static String paid(String owner, String order, int goods) {
        String payNo = item(owner, order, goods).get("pay_no").getAsString();
        data(owner, "pay.changepay", "pay_no", payNo, "payment_code", "balancepay", "payment_type", 2, "trade_type", "APP");
        return payNo;
    }

    /** Paid, then shipped by SF with tracking number "SF" + goods id. */
    protected static void paidAndShipped(String owner, String order, int goods) {
        data(owner, "orderitems.send", "pay_no", paid(owner, order, goods), "logi_name", "SF", "logi_no", "SF" + goods);
    }

    /** The main screen, signed in as that user. */
    protected MainActivity start(String mobile) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        signIn(mobile, "123456");
        return main;
    }

    /** The screen the last one started, started as the app starts it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A list's row at that adapter position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        View found = view.findViewById(id);
        return found.isShown() ? ((TextView) found).getText().toString() : "";
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The bottom sheet that opens once an answer is in (a loading indicator may show before it). */
    protected static Dialog sheet() {
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The positive button of the dialog now showing. */
    protected static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
