/*
 * Robolectric tests of the personal-information screen, which is opened by tapping the head image
 * on the mine tab; openInformation signs in the first test account and opens it. The avatar test
 * drives the bottom sheet through chooseSource and feeds a file back as the result. It then checks
 * the image view, the cached user, the mine tab, and the bytes that download fetches back from the
 * server. The nickname, password and phone tests open each follow-on screen with open, fill it
 * through type or passwords, and read the toasts. signsIn asks the backend directly whether a
 * password works, so the password test checks server state as well as the UI.
 */
package com.myapp.barter.ui.activity.Mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.myapp.barter.R;
import com.myapp.barter.core.helper.UserHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineInfomationTest extends MineTestCase {

    /**
     * Asserts that tapping the head image started the information screen, and returns that screen
     * set up, with the first test account signed in.
     */
    private MineInfomationActivity openInformation() {
        startOnMineTab("13800000001");
        click(main.findViewById(R.id.img_mine_head));
        return open(main, MineInfomationActivity.class);
    }

    /** Taps an avatar source in the bottom sheet (0 camera, 1 gallery): gives what it started. */
    private static Intent chooseSource(MineInfomationActivity info, int position) {
        click(info.findViewById(R.id.head_management_layout));
        // The sheet's first child is cast to the ListView of sources, so a different sheet layout
        // breaks this lookup before any click is made.
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.support.design.R.id.design_bottom_sheet);
        ((ListView) ((ViewGroup) sheet).getChildAt(0)).performItemClick(null, position, position);
        // Idling the main looper runs the work posted by the item click, so the started intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started activity consumes it, so each call needs its own tap to have
        // started something.
        return shadowOf(info).getNextStartedActivityForResult().intent;
    }

    /**
     * Fills the old, new and confirm fields in that order and submits, so each attempt overwrites
     * everything the previous one typed.
     */
    private static void passwords(SettingPasswordActivity screen, String old, String fresh, String again) {
        type(screen, R.id.edit_input_former_passowrd, old);
        type(screen, R.id.edit_input_new_passowrd, fresh);
        type(screen, R.id.edit_input_sure_passowrd, again);
        click(screen.findViewById(R.id.tv_submit));
    }

    /**
     * Logs in on the backend with the test account; a true status means the server still accepts
     * this password.
     */
    private static boolean signsIn(String password) throws Exception {
        return backend("user.login", "", "mobile", "13800000001", "password", password).get("status").getAsBoolean();
    }

    /**
     * A fresh OkHttpClient fetches the url and returns the body as text; try-with-resources closes
     * the response.
     */
    private static String download(String url) throws Exception {
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return answer.body().string();
        }
    }

    @Test
    public void theAvatarChangesByGalleryOrCameraAndShowsHereAndOnTheMineTab() throws Exception {
        MineInfomationActivity info = openInformation();
        assertEquals("13800000001", text(info, R.id.tv_phone));
        // Both permissions are granted before either source is chosen, so both the gallery pass
        // and the camera pass run with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // Position 1 in the sheet is the gallery, which must start an ACTION_GET_CONTENT picker.
        Intent gallery = chooseSource(info, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Known bytes are written to a cache file and returned as the picker's data Uri, so the
        // uploaded content can be compared after downloading it.
        File file = new File(info.getCacheDir(), "picked.png");
        Files.write(file.toPath(), "picture from the gallery".getBytes());
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> "头像上传成功".equals(toast()));
        ImageView head = info.findViewById(R.id.img_head);
        // The bitmap in the image view must have been decoded from exactly this file path, as
        // recorded by Robolectric's shadow bitmap.
        assertEquals(file.getPath(), shadowOf(((BitmapDrawable) head.getDrawable()).getBitmap()).getCreatedFromPath());
        // The cached user's avatar becomes a server url containing /uploads/ only when the upload
        // finishes, so the test waits before reading it.
        await(() -> UserHelper.getUserInfo().getUser().getAvatar().contains("/uploads/"));
        String avatar = UserHelper.getUserInfo().getUser().getAvatar();
        assertEquals(avatar, shownImage(main.findViewById(R.id.img_mine_head)));
        assertEquals("picture from the gallery", download(avatar));

        // Position 0 is the camera; its intent names in EXTRA_OUTPUT the file the picture is
        // expected in.
        Intent camera = chooseSource(info, 0);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), "picture from the camera".getBytes());
        // The camera result has no data intent, so the screen must upload from the output file it
        // chose itself.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        // Waiting for the avatar to differ from the gallery url shows that the second upload
        // replaced the first.
        await(() -> !avatar.equals(UserHelper.getUserInfo().getUser().getAvatar()));
        assertEquals("picture from the camera", download(UserHelper.getUserInfo().getUser().getAvatar()));
    }

    @Test
    public void theNicknameChangesHereOnTheMineTabAndOnTheBackend() {
        MineInfomationActivity info = openInformation();
        click(info.findViewById(R.id.username_management_layout));
        UserNameChangeActivity rename = open(info, UserNameChangeActivity.class);
        // Submitting with the field empty must be refused with the please-input-username string.
        click(rename.findViewById(R.id.tv_submit));
        assertEquals(rename.getString(R.string.str_please_input_username), toast());

        type(rename, R.id.edit_input_username, "新昵称");
        click(rename.findViewById(R.id.tv_submit));
        // The rename screen finishes only after a successful change, so waiting on that orders the
        // toast and name checks after the request.
        await(rename::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("新昵称", text(info, R.id.tv_username));
        // The mine tab picks up the new nickname asynchronously, hence the wait rather than a
        // direct check.
        await(() -> "新昵称".equals(mineName()));
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOneAndMistakesAreCaught() throws Exception {
        MineInfomationActivity info = openInformation();
        click(info.findViewById(R.id.setting_password_layout));
        SettingPasswordActivity password = open(info, SettingPasswordActivity.class);
        // Each row holds the old, new and confirm passwords and the string the toast must show.
        // The rows cover an empty field in each position, a confirmation one digit off, and a
        // five-character new password.
        Object[][] tries = {{"", "654321", "654321", R.string.str_old_pass}, {"123456", "", "654321", R.string.str_new_pass},
                {"123456", "654321", "", R.string.str_sure_new_pass}, {"123456", "654321", "654320", R.string.str_equally_pass},
                {"123456", "65432", "65432", R.string.str_pass_length}};
        for (Object[] attempt : tries) {
            passwords(password, (String) attempt[0], (String) attempt[1], (String) attempt[2]);
            // Each toast is read right after the tap without waiting, so these checks must be made
            // on the screen before any request.
            assertEquals(password.getString((Integer) attempt[3]), toast());
        }
        // A wrong old password is refused by the backend: the screen stays open and 123456 still
        // signs in.
        passwords(password, "wrong-old", "654321", "654321");
        await(() -> "原密码错误".equals(toast()));
        assertFalse(password.isFinishing());
        assertTrue(signsIn("123456"));

        passwords(password, "123456", "654321", "654321");
        await(password::isFinishing);
        assertEquals("修改成功", toast());
        // events, kept by the base class, must have recorded the code 1118484 once the change
        // succeeds.
        assertTrue(events.contains(1118484));
        assertTrue(signsIn("654321"));
        // After the change the new password works and the old one no longer does.
        assertFalse(signsIn("123456"));
    }

    @Test
    public void phoneBindingChecksItsFieldsAndCountsDownTheCode() {
        MineInfomationActivity info = openInformation();
        click(info.findViewById(R.id.binding_phone_layout));
        SettingPhoneActivity phone = open(info, SettingPhoneActivity.class);
        TextView code = phone.findViewById(R.id.btn_get_code);
        // Asking for a code with no phone number is refused; 12345678901 has eleven digits but is
        // still rejected as an invalid number.
        click(code);
        assertEquals("请输入手机号", toast());
        type(phone, R.id.edit_input_phone, "12345678901");
        click(code);
        assertEquals("请输入正确手机号", toast());

        type(phone, R.id.edit_input_phone, "13912345678");
        // Binding with a valid number but no code is refused before any code is sent.
        click(phone.findViewById(R.id.btn_sure_binding));
        assertEquals("请输入验证码", toast());
        click(code);
        assertEquals("验证码已发送，请注意查收", toast());
        // After a code is sent, the button is disabled and shows a 60-second countdown.
        assertFalse(code.isEnabled());
        assertEquals("60秒后重新获取", code.getText().toString());
        // Advancing the main looper's clock by sixty seconds runs the countdown out, which
        // re-enables the button with the retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(code.isEnabled());
        assertEquals("重新获取验证码", code.getText().toString());
    }
}
