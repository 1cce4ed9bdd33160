/*
 * Tests the real-name authentication screen, which needs a name plus front and back ID-card
 * pictures, each from the camera or the gallery. takePhoto stands in for the camera: it writes the
 * sample PNG where the capture intent pointed and answers RESULT_OK with no data. The first test
 * follows a new user from the publish button, through authentication and submission, to the point
 * where publish opens PublishActivity. The second checks that the fields are validated in order
 * (name, front, back) and that the camera is not started until permission is granted.
 */
package com.myapp.barter.ui.activity.Mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.ui.activity.Publish.PublishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.myapp.barter.ui.activity.Publish.PublishTest.choose;
import static com.myapp.barter.ui.activity.Publish.PublishTest.pick;
import static com.myapp.barter.ui.activity.Publish.PublishTest.png;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AuthenticationTest extends ScreenTestCase {

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void grant(Activity screen) {
        // With both permissions granted, choosing a source goes straight to the camera or gallery
        // instead of a permission request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Takes a photo: the camera writes where it was told to, and answers with no data. */
    private static void takePhoto(Activity screen) throws Exception {
        // Consumes the next intent started for a result, so the capture request must be that next
        // one.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Shared through the app's FileProvider, as a camera app of another process needs it.
        assertEquals("content", output.getScheme());
        // Relies on the shared URI's last segment being the file's name in the app's external
        // pictures directory.
        File photo = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // Without REPLACE_EXISTING, Files.copy throws if the file already exists, so each capture
        // must name a new file.
        Files.copy(png().toPath(), photo.toPath());
        // No data comes back, so the screen has to load the photo from the file it named itself.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
    }

    @Test
    public void aNewUserAuthenticatesWithBothSidesOfTheCardAndMayThenPublish() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        signIn("13800000003", "123456");
        TextView auth = main.findViewById(R.id.tv_auth);
        assertEquals("实名认证", auth.getText().toString());
        // Before authentication, publish leads to the authentication screen rather than to
        // publishing.
        click(main.findViewById(R.id.tv_publish));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), opened.getComponent().getClassName());
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class, opened).setup().get();
        grant(screen);

        ((EditText) screen.findViewById(R.id.edit_name)).setText("王小刚");
        ImageView front = screen.findViewById(R.id.image_idcard_positive);
        ImageView back = screen.findViewById(R.id.image_idcard_reverse);
        click(front);
        // Option 0 leads to the camera and option 1 to the gallery, as the calls that follow each
        // one show.
        choose(0);
        takePhoto(screen);
        assertNotNull(front.getDrawable());
        // A picture taken for the front must not fill the back.
        assertNull(back.getDrawable());
        click(back);
        choose(1);
        pick(screen, png());
        assertNotNull(back.getDrawable());

        click(screen.findViewById(R.id.btn_sumbit));
        await(screen::isFinishing);
        assertEquals("实名认证已提交", toast());
        // The main screen's label changes only after the submission's answer, so the test waits
        // for it.
        await(() -> "已提交实名认证".equals(auth.getText().toString()));
        click(main.findViewById(R.id.tv_publish));
        assertEquals(PublishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingNameOrPictureIsCaughtAndPicturesWaitForTheirPermission() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        signIn("13800000003", "123456");
        AuthenticationActivity screen = Robolectric.setupActivity(AuthenticationActivity.class);
        // Submitting with everything empty reports the name first.
        click(screen.findViewById(R.id.btn_sumbit));
        assertEquals("请输入姓名", toast());
        ((EditText) screen.findViewById(R.id.edit_name)).setText("王小刚");
        click(screen.findViewById(R.id.btn_sumbit));
        assertEquals("请上传身份证正面", toast());

        click(screen.findViewById(R.id.image_idcard_positive));
        choose(0);
        // Without permission, the camera option asks only for CAMERA and opens nothing else.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        // The permission request is the only intent started for a result; no camera intent follows
        // it.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        grant(screen);
        click(screen.findViewById(R.id.image_idcard_positive));
        choose(1);
        pick(screen, png());
        click(screen.findViewById(R.id.btn_sumbit));
        assertEquals("请上传身份证反面", toast());
        // A failed check leaves the screen open.
        assertFalse(screen.isFinishing());
        assertFalse(events.contains(8947848));
    }
}
