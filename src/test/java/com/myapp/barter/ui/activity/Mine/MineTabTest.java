/*
 * Robolectric tests of the mine tab of MainActivity, each started through startOnMineTab, either
 * signed out or as a test account. tap clicks a view and returns the intent that MainActivity
 * started, so the entry test compares component class names and extras. Other tests sign in
 * through LoginActivity, post account events through EventBusHelper, or end the session on the
 * backend. Another signs out from SettingActivity, and each then checks the shown name, the head
 * image and the stored token.
 */
package com.myapp.barter.ui.activity.Mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.myapp.barter.R;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.UserHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends MineTestCase {

    /**
     * Consumes the started intent, so each tap reads only what it started itself; this is null if
     * nothing was started.
     */
    private Intent tap(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void signedOutItPromptsSignInAndSignedInItShowsTheUser() {
        startOnMineTab(null);
        ImageView head = main.findViewById(R.id.img_mine_head);
        assertEquals("请登录", mineName());
        // Signed out, the head shows the bundled my_head mipmap, recorded as its resource id.
        assertEquals(R.mipmap.my_head, shownImage(head));

        click(head);
        // While signed out, tapping the head must open the login screen.
        LoginActivity login = open(main, LoginActivity.class);
        type(login, R.id.edit_input_phone, "13800000003");
        type(login, R.id.edit_password, "123456");
        click(login.findViewById(R.id.btn_login));
        // The name changes only after the login response arrives, hence the wait; the head then
        // shows the cached user's avatar url.
        await(() -> "小刚".equals(mineName()));
        assertEquals(UserHelper.getUserInfo().getUser().getAvatar(), shownImage(head));
        assertEquals("实名认证", text(main, R.id.tv_auth));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        startOnMineTab("13800000001");
        assertEquals("已提交实名认证", text(main, R.id.tv_auth));
        // Each pair is a view id and the activity that a tap on it must start.
        Object[][] entries = {{R.id.img_mine_head, MineInfomationActivity.class}, {R.id.image_setting, SettingActivity.class},
                {R.id.rt_my_fav, FavoriteListActivity.class}, {R.id.rt_my_publish, PublishListActivity.class},
                {R.id.rt_delivery_address, AddressActivity.class}, {R.id.rt_realname_authentication, AuthenticationActivity.class},
                {R.id.rt_buy_order, BuyOrderActivity.class}, {R.id.rt_send_order, SendOrderActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), tap((Integer) entry[0]).getComponent().getClassName());
        }
        int[] orders = {R.id.rt_order, R.id.tv_wait_pay, R.id.tv_wait_send_goods, R.id.tv_wait_receive_goods};
        int[] exchanges = {R.id.rt_exchange_order, R.id.tv_exchange_wait_pay, R.id.tv_exchange_wait_send_goods,
                R.id.tv_exchange_wait_receive_goods};
        // Views at index i of orders and exchanges must pass "index" i. The four entries of each
        // array therefore open the order and exchange screens on tabs 0 to 3 in turn.
        for (int tab = 0; tab < 4; tab++) {
            Intent order = tap(orders[tab]);
            assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
            assertEquals(tab, order.getIntExtra("index", -1));
            Intent exchange = tap(exchanges[tab]);
            assertEquals(ExchangeOrderActivity.class.getName(), exchange.getComponent().getClassName());
            assertEquals(tab, exchange.getIntExtra("index", -1));
        }
        // The two wait-to-confirm entries differ in kind_type, 1 and 2; the default of 0 makes a
        // missing extra fail the check.
        assertEquals(1, tap(R.id.tv_wait_sure).getIntExtra("kind_type", 0));
        Intent offers = tap(R.id.tv_exchange_wait_sure);
        assertEquals(WaitConfirmedOrderActivity.class.getName(), offers.getComponent().getClassName());
        assertEquals(2, offers.getIntExtra("kind_type", 0));

        // The contact entry asks for the call permission first, and dials once it is granted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tap(R.id.rt_contact).getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // After the grant, the same entry starts a dial intent with the number as a tel: Uri.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent dial = tap(R.id.rt_contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
    }

    @Test
    public void refreshesOnPullAndOnTheAccountEvents() {
        startOnMineTab("13800000001");
        TextView name = main.findViewById(R.id.tv_username);
        // login, nickname, password, avatar, authentication
        for (int code : new int[]{69906, 1118483, 1118484, 1118488, 8947848}) {
            name.setText("");
            EventBusHelper.sendEvent(new Event(code));
            await(() -> "小明".equals(mineName()));
        }
        name.setText("");
        // A simulated drag down on the refresh layout must also reload the user.
        pull(main.findViewById(R.id.refresh_mine_layout));
        await(() -> "小明".equals(mineName()));
    }

    @Test
    public void anExpiredTokenSignsTheUserOut() throws Exception {
        startOnMineTab("13800000001");
        // Logging out directly on the backend invalidates the token while the app still holds it,
        // so the next pull meets an expired session.
        backend("user.logout", token());
        pull(main.findViewById(R.id.refresh_mine_layout));
        await(() -> "请登录".equals(mineName()));
        assertEquals("请先登录", toast());
        // After the expired session, the spinner stops, the token is cleared, and entries that
        // need a login open the login screen instead.
        assertFalse(refreshing(main.findViewById(R.id.refresh_mine_layout)));
        assertNull(token());
        assertEquals(R.mipmap.my_head, shownImage(main.findViewById(R.id.img_mine_head)));
        assertEquals(LoginActivity.class.getName(), tap(R.id.rt_my_fav).getComponent().getClassName());
    }

    @Test
    public void signOutInTheSettingsAsksFirstThenEndsTheSession() throws Exception {
        startOnMineTab("13800000001");
        String token = token();
        click(main.findViewById(R.id.image_setting));
        SettingActivity setting = open(main, SettingActivity.class);
        View logout = setting.findViewById(R.id.btn_logout);
        click(logout);
        // The negative button cancels: the token stays and the settings screen stays open.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(token, token());
        assertFalse(setting.isFinishing());

        click(logout);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(setting::isFinishing);
        assertNull(token());
        assertNull(UserHelper.getUserInfo());
        assertEquals("请登录", mineName());
        assertEquals(R.mipmap.my_head, shownImage(main.findViewById(R.id.img_mine_head)));
        // The old token must stop working on the backend, where user.info answers it with 14007 in
        // data.
        assertEquals(14007, backend("user.info", token).get("data").getAsInt());
        click(main.findViewById(R.id.image_setting));
        // Reopened while signed out, the settings screen hides its logout button.
        assertEquals(View.GONE, open(main, SettingActivity.class).findViewById(R.id.btn_logout).getVisibility());
    }
}
