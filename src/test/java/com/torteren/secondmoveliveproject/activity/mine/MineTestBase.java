package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The mine area's tests: backend stand-in, login through the app, the mine tab, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class MineTestBase {
    protected static final String MAN = "13800000001";
    protected static final String WOMAN = "13800000002";
    protected BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startBackend() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    /** The seed user with this phone, as the backend stand-in holds it. */
    protected JsonObject user(String phone) {
        return server.store.userByPhone(phone);
    }

    /** An earning of phone's in the gold ledger, daysAgo days back (what calls, gifts and chats write). */
    protected void earned(String phone, String neirong, int daysAgo, int gold) {
        JsonObject row = new JsonObject();
        row.add("userid", user(phone).get("id"));
        row.addProperty("kind", "jinbi");
        row.addProperty("neirong", neirong);
        row.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - daysAgo * 86_400_000L)));
        row.addProperty("leixing", 1);
        row.addProperty("qianshu", String.valueOf(gold));
        server.store.table("ledger").add(row);
    }

    /** Starts the app and logs in as phone (the login leads to the main screen, which is not opened). */
    protected void login(String phone) throws Exception {
        assertEquals(MainActivity.class.getName(), AppHost.startAndLogin(phone).getComponent().getClassName());
    }

    /** Starts the app, logs in as phone and opens the main screen the login leads to. */
    protected MainActivity main(String phone) throws Exception {
        Intent next = AppHost.startAndLogin(phone);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppHost.runFor(2000);
        return mainController.get();
    }

    /** Logs in as phone and opens the mine tab. */
    protected MainActivity mineTab(String phone) throws Exception {
        MainActivity main = main(phone);
        AppHost.tap(main, R.id.ll_tab4);
        AppHost.runFor(1500);
        AppHost.shot(main, "MineTab" + phone);
        return main;
    }

    /** Starts the activity the intent names, as the system would, and lets its first requests answer. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A open(Intent intent) throws Exception {
        assertNotNull("no screen was opened", intent);
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.runFor(1500);
        AppHost.shot(activity, type.getSimpleName());
        return activity;
    }

    /** Taps the view (scrolled into sight first, as a user would) and opens the screen it starts. */
    protected <A extends Activity> A openFrom(Activity activity, int id) throws Exception {
        tapRow(activity, id);
        return open(AppHost.awaitNextActivity(3000));
    }

    /** Scrolls the view into sight, taps it and lets the answers arrive. */
    protected static void tapRow(Activity activity, int id) throws InterruptedException {
        tapSeen(activity.findViewById(id));
    }

    protected static void tapSeen(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.tap(view);
        settle();
    }

    /** Lets answers arrive and animations (page turns) run to their end. */
    protected static void settle() throws InterruptedException {
        AppHost.runFor(600);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        AppHost.runFor(200);
    }

    /** Taps the view showing this text (scrolled into sight first). */
    protected static void tapText(Activity activity, String text) throws InterruptedException {
        scrollToText(activity, text);
        AppHost.tapText(activity, text);
        settle();
    }

    private static void scrollToText(Activity activity, String text) {
        List<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> texts(Activity activity) {
        return AppHost.visibleTexts(activity);
    }

    /** Whether a user sees this text once the screen is scrolled to it. */
    protected static boolean sees(Activity activity, String text) {
        scrollToText(activity, text);
        return AppHost.visibleTexts(activity).contains(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the app has called this backend path since the last check. */
    protected boolean requested(String path) throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            if (request.getRequestUrl().encodedPath().endsWith(path)) {
                return true;
            }
        }
        return false;
    }
}
