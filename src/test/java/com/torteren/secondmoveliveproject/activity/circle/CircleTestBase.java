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

    /** Taps the view showing this text and lets the answers arrive. */
    void tapText(Activity activity, String text) throws InterruptedException {
        AppHost.tapText(activity, text);
        AppHost.runFor(800);
    }

    void tap(Activity activity, int id) throws InterruptedException {
        AppHost.tap(activity, id);
        AppHost.runFor(800);
    }

    boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(activity).contains(text);
    }

    JsonObject row(String table, String key, int value) {
        for (JsonObject r : server.store.table(table)) {
            if (r.get(key).getAsInt() == value) {
                return r;
            }
        }
        return null;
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
