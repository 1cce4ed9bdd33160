package com.myapp.barter.ui.activity.Mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.core.helper.UserHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the mine tab and the account screens share. */
public abstract class MineTestCase extends ScreenTestCase {

    protected MainActivity main;

    /** The app from its start on the mine tab, signed in when a mobile is given. */
    protected MainActivity startOnMineTab(String mobile) {
        main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.rd_mine));
        if (mobile != null) {
            signIn(mobile, "123456");
        }
        return main;
    }

    protected String mineName() {
        return text(main, R.id.tv_username);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Checks that `from` started a `screen` last, then starts it as the app would. */
    protected static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What Glide was last asked to show in the view: a resource id or a url. */
    protected static Object shownImage(ImageView view) {
        return ReflectionHelpers.getField(view.getTag(), "model");
    }

    /** A finger pulling the view down from its top and letting go. */
    protected static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 80}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_UP, 600}};
        for (int[] move : moves) {
            MotionEvent event = MotionEvent.obtain(t, t, move[0], 100, move[1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call straight to the backend, as another device would make it; fields in name, value pairs. */
    protected static JsonObject backend(String method, String token, String... fields) throws IOException {
        return call(token, method, (Object[]) fields);
    }

    protected static String token() {
        return UserHelper.getToken();
    }
}
