package com.torteren.secondmoveliveproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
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
        // each test is a device started after the last one stopped: its clock is ahead of every tap time the app's
        // static guards remember, no call is open, and the IM service starts empty with the backend
        long uptime = android.os.SystemClock.uptimeMillis();
        long start = furthest + 10 * 60_000;
        if (uptime < start) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(start - uptime));
        }
        com.tencent.imsdk.v2.ImServer.reset();
        io.trtc.tuikit.atomicxcore.api.call.CallStore.Companion.getShared().getObserverState().getActiveCall().setValue(null);
        com.galsabex.common.QyCommon.rejectIncomingCall = false;
        BackendServer server = BackendServer.start(0);
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        BaseNetWorkAllApi.app_load_url = server.baseUrl() + "app/loadUrl";
        LIVE.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(TRACKER);
        return server;
    }

    /** The furthest the clock went in an earlier test. */
    private static long furthest;

    /** The test's activities not destroyed yet: the app keeps listeners of theirs in static places (socket, IM, EventBus). */
    private static final List<Activity> LIVE = new ArrayList<>();
    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle state) {
            LIVE.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LIVE.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {
        }
    };

    /** Ends the test's activities as the system ends a process's: so that the next test meets none of their listeners. */
    private static void destroyLiveActivities() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity activity : new ArrayList<>(LIVE)) {
            try {
                androidx.lifecycle.Lifecycle.State state = activity instanceof androidx.lifecycle.LifecycleOwner
                        ? ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle().getCurrentState()
                        : androidx.lifecycle.Lifecycle.State.RESUMED;
                if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    instrumentation.callActivityOnPause(activity);
                }
                if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    instrumentation.callActivityOnStop(activity);
                }
                instrumentation.callActivityOnDestroy(activity);
                // its window goes with it, as the system removes a destroyed activity's: no later frame lays out its views
                View decor = activity.getWindow().peekDecorView();
                if (decor != null && decor.isAttachedToWindow()) {
                    activity.getWindowManager().removeViewImmediate(decor);
                }
            } catch (RuntimeException e) {
                // an activity whose own onDestroy fails: nothing more to end
            }
        }
        LIVE.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops the backend stand-in and undoes what the app set globally (base URLs, common headers and params with the login token). */
    public static void stopBackend(BackendServer server, String baseUrl, String loadUrl) throws Exception {
        destroyLiveActivities();
        furthest = Math.max(furthest, android.os.SystemClock.uptimeMillis());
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
        ((EditText) shown(login.findViewById(R.id.et_phone))).setText(phone);
        ((EditText) shown(login.findViewById(R.id.et_code))).setText("1234");
        tap(login.findViewById(R.id.tv_login));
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

    /** Whether a user sees the view: it and its parents are shown, it has a size, and some of it lies inside its window. */
    public static boolean isSeen(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(new Rect());
    }

    /** The view, after checking that a user sees it (fails otherwise). */
    public static <V extends View> V shown(V view) {
        if (view == null) {
            throw new AssertionError("no such view");
        }
        if (!isSeen(view)) {
            throw new AssertionError("not seen by a user: " + describe(view) + " (shown " + view.isShown()
                    + ", size " + view.getWidth() + "x" + view.getHeight() + ")");
        }
        return view;
    }

    /** Taps the view as a user would: fails when the user can't see it, then clicks and runs the main looper. */
    public static void tap(View view) {
        View window = shown(view).getRootView();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextFrames(window);
    }

    /**
     * Runs the app's clock on by 750 ms, drawing the window as the screen's frames would: what draws
     * itself on (a pager's page change, a smooth scroll) only moves while its window is drawn.
     */
    private static void nextFrames(View window) {
        android.graphics.Picture picture = new android.graphics.Picture();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                window.draw(picture.beginRecording(window.getWidth(), window.getHeight()));
                picture.endRecording();
            }
        }
    }

    /** Taps the view with this id on the screen. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The view with this text that a user sees on the screen or in a showing dialog (fails when there is none). */
    public static View viewWithText(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        if (activity != null) {
            roots.add(activity.getWindow().getDecorView());
        }
        for (View root : roots) {
            View found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view a user sees shows \"" + text + "\"");
    }

    /** Taps the view that shows this text (or its nearest clickable parent). */
    public static void tapText(Activity activity, String text) {
        View view = viewWithText(activity, text);
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        tap(target != null && target.isClickable() ? target : view);
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && isSeen(view) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String describe(View view) {
        try {
            return view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    /**
     * With -Dshot=DIR, saves what the screen (and any showing dialog over it) shows as DIR/name.png.
     * Real pixels need Robolectric's native graphics ({@code @GraphicsMode(GraphicsMode.Mode.NATIVE)} on the test class).
     */
    public static void shot(Activity activity, String name) throws java.io.IOException {
        String dir = System.getProperty("shot", "");
        if (dir.isEmpty()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        decor.draw(canvas);
        boolean dimmed = false;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                if (!dimmed) {
                    canvas.drawColor(0x66000000);
                    dimmed = true;
                }
                // placed in the screen by its window's gravity, as the window manager would (dialogs centre by default)
                View d = dialog.getWindow().getDecorView();
                android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                Rect at = new Rect();
                android.view.Gravity.apply(lp.gravity == 0 ? android.view.Gravity.CENTER : lp.gravity, d.getWidth(), d.getHeight(),
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                d.draw(canvas);
                canvas.restore();
            }
        }
        java.io.File file = new java.io.File(dir, name + ".png");
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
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

    /** The texts a screen shows: text views a user sees (shown, with a size, inside the window), and the hints of empty fields in brackets. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (!isSeen(view)) {
            // not drawn: skip its text, its children are checked on their own
        } else if (view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null) {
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
