package com.myapp.barter;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import barter.backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import com.myapp.barter.confing.AppConfig;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.helper.UserHelper;
import com.myapp.barter.ui.activity.Mine.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens under Robolectric against the backend replacement, which starts once and is reset for
 * each test; the app is pointed at it through its server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestCase {

    private static BackendServer server;
    protected final List<Integer> events = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Bound clicks are ignored until the main thread runs again; a test that stopped in
        // between must not leave them off for the next one.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        if (server == null) {
            server = BackendServer.start(0);
        }
        server.reset();
        AppConfig.SERVER_URL = server.url();
        EventBus.getDefault().register(this);
    }

    @After
    public void forgetSubscribers() throws Exception {
        // Activities of a test are never destroyed, so their subscriptions go with the bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Subscribe
    public void onEvent(Event event) {
        events.add(event.getCode());
    }

    /**
     * Signs in through the sign-in screen; the mine tab of a started main screen then fetches and
     * keeps the user's info.
     */
    protected void signIn(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_input_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        await(() -> UserHelper.getUserInfo() != null && mobile.equals(UserHelper.getUserInfo().getUser().getMobile()));
    }

    /** Clicks as a user does: the click, then what the main thread does after it. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's tasks until the condition holds, as answers come in. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
