/*
 * Robolectric tests for signing in with a phone number: registering, then logging in with the new
 * account, a rejected password, checks the screens make before any request, the agreement link
 * that opens the web screen, and WeChat sign-in. Each test builds its screens with Robolectric,
 * fills fields through type, taps through the inherited click, and waits with await for replies
 * that arrive later. Results are read back from the latest toast, from whether the screen is
 * finishing, and from the user token kept by SharedPreferenceHelper. Robolectric resets toasts and
 * preferences between tests, so each test starts signed out.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.core.helper.SharedPreferenceHelper;
import com.myapp.barter.ui.activity.WebActyivity;
import com.myapp.barter.view.ProgressWebView;
import com.myapp.barter.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends ScreenTestCase {

    /**
     * setText fires the field's text watchers just as typing would, but it sends no key events.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Gives null when no toast has been shown since the last reset, which the null checks in these
     * tests rely on.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registersANewNumberThenSignsInWithIt() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.edit_input_phone, "13800000001");
        type(register, R.id.edit_password, "wrong1");
        click(register.findViewById(R.id.btn_register));
        // The reply comes from the backend after the tap, so the test polls for the toast instead
        // of reading it at once.
        await(() -> "该手机号已注册，密码错误".equals(toast()));
        assertFalse(register.isFinishing());
        assertFalse(events.contains(1118480));

        type(register, R.id.edit_input_phone, "13912345678");
        Button code = register.findViewById(R.id.btn_login_get_code);
        // Tapping only asks for a code; no code is ever typed before the later register tap.
        click(code);
        await(() -> "验证码已发送，请注意查收".equals(toast()));
        // The button locks itself and starts its countdown at 60 seconds, and the label is read
        // before any tick has passed.
        assertFalse(code.isEnabled());
        assertEquals("60秒后重新获取", code.getText().toString());

        // The phone field still holds the new number typed above, so this attempt registers that
        // number.
        type(register, R.id.edit_password, "secret1");
        click(register.findViewById(R.id.btn_register));
        await(() -> "注册成功".equals(toast()));
        assertTrue(register.isFinishing());
        assertNotNull(SharedPreferenceHelper.getUserToken(register));

        // Dropping the stored token here means the token checked after login can only have come
        // from the login itself.
        SharedPreferenceHelper.clearShared(register);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edit_input_phone, "13912345678");
        type(login, R.id.edit_password, "secret1");
        click(login.findViewById(R.id.btn_login));
        // A successful login closes the screen, so the wait is on finishing and the toast text is
        // only compared afterwards.
        await(login::isFinishing);
        assertEquals("登录成功", toast());
        assertNotNull(SharedPreferenceHelper.getUserToken(login));
        assertTrue(events.contains(69906));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edit_input_phone, "13800000001");
        type(login, R.id.edit_password, "wrong-password");
        click(login.findViewById(R.id.btn_login));
        // Waiting for any toast and then comparing its text makes a different backend message fail
        // with that text shown, not with a timeout.
        await(() -> toast() != null);
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        assertNull(SharedPreferenceHelper.getUserToken(login));
    }

    @Test
    public void phoneNumbersAreCheckedOnTheScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // These checks run on the screen without a request, so each toast is read straight after
        // the tap with no await.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号码", toast());
        // Four digits is not empty, so the check moves on to the format message from
        // str_please_input_phone.
        type(login, R.id.edit_input_phone, "1234");
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.str_please_input_phone), toast());

        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        click(register.findViewById(R.id.btn_login_get_code));
        assertEquals(register.getString(R.string.str_please_input_phone), toast());
        // Eleven digits starting with 2 get past the first check and are refused with
        // str_sure_phone instead.
        type(register, R.id.edit_input_phone, "23912345678");
        click(register.findViewById(R.id.btn_register));
        assertEquals(register.getString(R.string.str_sure_phone), toast());
        // A valid number with no password reaches the next check, the password one.
        type(register, R.id.edit_input_phone, "13912345678");
        click(register.findViewById(R.id.btn_register));
        assertEquals(register.getString(R.string.str_please_input_password), toast());
    }

    @Test
    public void agreementLinksOpenTheWebScreenWithTheirTitle() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.tv_user_privacy));
        // Robolectric only records the start request, so the web screen is built from that intent
        // further down.
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActyivity.class.getName(), opened.getComponent().getClassName());

        WebActyivity web = Robolectric.buildActivity(WebActyivity.class, opened).setup().get();
        ProgressWebView page = web.findViewById(R.id.webview);
        assertEquals(opened.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        // The page reports its own title, but the title bar keeps the one the login screen passed
        // along rather than "page title".
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "page title");
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title_bar)).getText().toString());
    }

    @Test
    public void weChatSignInNeedsTheWeChatApp() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Robolectric's package manager has no WeChat package by default, so the first tap is
        // refused.
        click(login.findViewById(R.id.tv_wechat_login));
        assertEquals("您还未安装微信客户端", toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package with WeChat's name is enough to make the installed check pass.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Clearing the earlier toast lets the null check below prove that the second tap shows
        // none.
        ShadowToast.reset();
        click(login.findViewById(R.id.tv_wechat_login));
        assertNull(toast());
        // The sign-in request is sent as an activity start aimed at the WeChat package.
        Intent sent = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());

        // Stands in for WeChat's callback; on ERR_OK the entry screen shows the returned code in a
        // toast.
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "auth-code";
        Robolectric.setupActivity(WXEntryActivity.class).onResp(granted);
        assertEquals("授权成功 code:auth-code", toast());
    }
}
