package com.myapp.barter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import barter.backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.myapp.barter.confing.AppConfig;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.helper.UserHelper;
import com.myapp.barter.core.network.okhttp.OkHttpClientHelper;
import com.myapp.barter.ui.activity.Mine.LoginActivity;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens under Robolectric against the backend replacement, which starts once and is reset for
 * each test; the app is pointed at it through its server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestCase {

    private static BackendServer server;
    /** One client for the tests' own calls: making one costs seconds here. */
    private static final OkHttpClient CLIENT = new OkHttpClient();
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

    /**
     * A call straight to the backend, as another device would make it: the answer to the method
     * with this token (or none) and the fields, given as name, value pairs.
     */
    public static JsonObject call(String token, String method, Object... fields) {
        FormBody.Builder form = new FormBody.Builder().add("method", method).add("token", token == null ? "" : token);
        for (int i = 0; i < fields.length; i += 2) {
            form.add(String.valueOf(fields[i]), String.valueOf(fields[i + 1]));
        }
        Request request = new Request.Builder().url(AppConfig.SERVER_URL).post(form.build()).build();
        try (Response answer = CLIENT.newCall(request).execute()) {
            return JsonParser.parseString(answer.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Ends the app's session on the backend, as one that has run out. */
    protected static void endSession() {
        call(UserHelper.getToken(), "user.logout");
    }

    /** Whether a list's pull-to-refresh header still spins. */
    protected static boolean refreshing(View list) {
        return ReflectionHelpers.getField(list, "refreshing");
    }

    /** The page shown at a tab of an order list screen, also after the system made the screen again. */
    protected static Fragment page(Activity orders, int index) {
        return ((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + index);
    }

    /** The screen opened at a tab, then made again by the system as after a rotation. */
    protected static <T extends Activity> T madeAgain(Class<T> screen, Activity opened, int index) {
        ActivityController<T> again = Robolectric.buildActivity(screen, new Intent(opened.getIntent()).putExtra("index", index)).setup().visible();
        again.recreate();
        settle();
        return again.get();
    }

    /** A tab's list on an order list screen. */
    protected static RecyclerView tab(Activity orders, int index) {
        return page(orders, index).getView().findViewById(R.id.recycler_order);
    }

    /** Refreshes a list once the session has run out: the backend's word shows and the pull ends. */
    protected static void refreshIsRefused(RecyclerView list) {
        ((XRecyclerView) list).refresh();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(refreshing(list));
    }

    /** Runs the main thread until no request of the app is under way and every answer is handled. */
    public static void settle() {
        Dispatcher network;
        try {
            Field client = OkHttpClientHelper.class.getDeclaredField("client");
            client.setAccessible(true);
            network = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        await(() -> {
            // an answer handled here may send the next request
            boolean quiet = network.runningCallsCount() + network.queuedCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            return quiet && network.runningCallsCount() + network.queuedCallsCount() == 0;
        });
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
