package com.torteren.secondmoveliveproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The host's part under Robolectric: backend stand-in on loopback, the launcher activity, the screens the app opens, what a screen shows. */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the backend stand-in on a free loopback port and points the app at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start(0);
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        BaseNetWorkAllApi.app_load_url = server.baseUrl() + "app/loadUrl";
        return server;
    }

    /** Stops the backend stand-in and undoes what the app set globally (base URLs, common headers and params with the login token). */
    public static void stopBackend(BackendServer server, String baseUrl, String loadUrl) throws Exception {
        server.shutdown();
        BaseNetWorkAllApi.baseUrlIP = baseUrl;
        BaseNetWorkAllApi.app_load_url = loadUrl;
        EasyHttp.getInstance().setBaseUrl(baseUrl);
        EasyHttp.getInstance().getCommonHeaders().headersMap.clear();
        EasyHttp.getInstance().getCommonParams().urlParamsMap.clear();
    }

    /** Starts the app from its launcher (the splash loads the system configuration) and logs in as phone; returns the screen the login opens. */
    public static Intent startAndLogin(String phone) throws Exception {
        org.robolectric.Robolectric.buildActivity(
                com.torteren.secondmoveliveproject.activity.SplashActivity.class, launcherIntent()).setup();
        awaitNextActivity(10_000);
        return login(phone);
    }

    /** Logs in through the app's login screen (phone + code) and returns the screen it opens next. */
    public static Intent login(String phone) throws Exception {
        Activity login = org.robolectric.Robolectric.buildActivity(
                com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText("1234");
        login.findViewById(R.id.tv_login).performClick();
        return awaitNextActivity(10_000);
    }

    /** The activity the manifest names for MAIN/LAUNCHER, as the launcher finds it. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return main.setClassName(app, found.get(0).activityInfo.name);
    }

    /**
     * Runs the main looper until the app starts another activity; null when none is started within timeoutMs.
     * The app's clock runs five times faster than the wall clock meanwhile, so its timers (such as the
     * ad flow's 10 s watchdog) fire while network answers still arrive in real time.
     */
    public static Intent awaitNextActivity(long timeoutMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper for ms (network answers arrive on it). */
    public static void runFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts the dialogs that are showing show, empty when none is. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** The view with this id in a dialog that is showing, or null. */
    public static View dialogView(int id) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The texts a screen shows: visible text views, and the hints of empty fields in brackets. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null) {
            texts.add("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
