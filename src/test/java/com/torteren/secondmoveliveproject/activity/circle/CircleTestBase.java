package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the circle tests share: the backend stand-in, a login, the screens the app opens, the picker's part. */
abstract class CircleTestBase {
    /** 13800000001 (10001): owns the free circle 2, member of the paid circle 1. */
    static final String MAN = "13800000001";
    /** 13800000002 (10002): owns the paid circle 1. */
    static final String WOMAN = "13800000002";
    BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;

    @Before
    public void startBackend() throws Exception {
        server = AppHost.startBackend();
        // a fresh start of the app: the picker library's double-tap guard remembers no earlier tap
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // the user allows the camera, the photo library and the microphone when the app asks
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    /** The screen the login opened. */
    Intent afterLogin;

    /** Logs in through the login screen and returns the user's id. */
    int login(String phone) throws Exception {
        afterLogin = AppHost.login(phone);
        assertNotNull(afterLogin);
        return server.store.userByPhone(phone).get("id").getAsInt();
    }

    /** Starts the app from its launcher (the splash loads the system configuration), logs in and returns the user's id. */
    int start(String phone) throws Exception {
        afterLogin = AppHost.startAndLogin(phone);
        assertNotNull(afterLogin);
        return server.store.userByPhone(phone).get("id").getAsInt();
    }

    /** The main shell the login opened. */
    com.torteren.secondmoveliveproject.activity.MainActivity main() throws Exception {
        return open(afterLogin);
    }

    /** Starts the screen this intent names (as the app or the launcher would) and lets its first answers arrive. */
    @SuppressWarnings("unchecked")
    <A extends Activity> A open(Intent intent) throws Exception {
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.runFor(1500);
        return activity;
    }

    <A extends Activity> A open(Class<A> type, Intent extras) throws Exception {
        return open(new Intent(extras).setClass(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen the app opened last (fails when none opens), started as the system would. */
    <A extends Activity> A follow(Class<A> expected) throws Exception {
        Intent next = AppHost.awaitNextActivity(5000);
        while (next != null && !expected.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName())) {
            next = AppHost.awaitNextActivity(1000);
        }
        assertNotNull("the app opened no " + expected.getSimpleName(), next);
        return open(next);
    }

    /** Taps the view showing this text (once it shows, as a user waits for it) and lets the answers arrive. */
    void tapText(Activity activity, String text) throws InterruptedException {
        pace();
        until("a view showing " + text, () -> {
            try {
                return AppHost.viewWithText(activity, text) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        AppHost.tapText(activity, text);
        AppHost.runFor(800);
    }

    void tap(Activity activity, int id) throws InterruptedException {
        pace();
        until("the view to tap", () -> AppHost.isSeen(activity.findViewById(id)));
        AppHost.tap(activity, id);
        AppHost.runFor(800);
    }

    /** Runs the app until the condition holds (answers and uploads arrive), failing after ten seconds. */
    static void until(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain for " + what);
            }
            AppHost.runFor(100);
        }
    }

    /** A user takes a moment between taps (the app and its libraries ignore a second tap within about half a second). */
    static void pace() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The user presses back on the dialog on top (a sheet or prompt that has no close button). */
    static void backOnDialog() throws InterruptedException {
        android.app.Dialog top = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        top.onBackPressed();
        AppHost.runFor(200);
    }

    /** Opens a circle's detail page as the user's circle lists and the mine page's circle row do (with its id), and closes its notice and sign-in prompts. */
    CircleDetailActivity detail(int circleId) throws Exception {
        CircleDetailActivity detail = open(CircleDetailActivity.class,
                new Intent().putExtra(CircleDetailActivity.CIRCLE_ID, String.valueOf(circleId)));
        for (int i = 0; i < 3 && !AppHost.dialogTexts().isEmpty(); i++) {
            if (AppHost.dialogTexts().contains("取消")) {
                tapText(detail, "取消");  // the notice
            } else {
                backOnDialog();  // the sign-in prompt
            }
        }
        return detail;
    }

    /** The settings hub, opened from the detail page's settings button. */
    CircleDetailSettingActivity settings(int circleId) throws Exception {
        tap(detail(circleId), com.torteren.secondmoveliveproject.R.id.iv_set);
        return follow(CircleDetailSettingActivity.class);
    }

    /** The row of a list at this position, scrolled into view. */
    static android.view.View item(Activity activity, int listId, int position) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        AppHost.runFor(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(activity).contains(text);
    }

    void type(Activity activity, int id, String text) {
        ((android.widget.EditText) AppHost.shown(activity.findViewById(id))).setText(text);
    }

    String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The row of this table whose key holds this value, or null. */
    JsonObject row(String table, String key, int value) {
        for (JsonObject r : server.store.table(table)) {
            if (r.get(key).getAsInt() == value) {
                return r;
            }
        }
        return null;
    }

    /** The membership row of this user in this circle, or null. */
    JsonObject member(int circleId, int userId) {
        for (JsonObject m : server.store.table("circleMembers")) {
            if (m.get("groupId").getAsInt() == circleId && m.get("userId").getAsInt() == userId) {
                return m;
            }
        }
        return null;
    }

    JsonObject circle(int id) {
        return row("circles", "id", id);
    }

    /** Plays the picker's part: the user picks these files in the media picker the screen opened. */
    static void pick(File... files) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia media = LocalMedia.generateLocalMedia(f.getAbsolutePath(), "image/png");
            media.setRealPath(f.getAbsolutePath());
            result.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A small picture file, as a user's photo. */
    static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static List<String> list(String... s) {
        return java.util.Arrays.asList(s);
    }
}
