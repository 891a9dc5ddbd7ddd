package com.torteren.secondmoveliveproject;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.luck.picture.lib.config.SelectorProviders;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The content tests' base: the backend stand-in runs around each test; the parts the user and the system play
 * (pauses between taps, closing prompts, granting media permissions, picking pictures in the gallery).
 */
public abstract class ContentTestBase {
    protected BackendServer server;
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

    /**
     * The user waits a moment before the next tap (the app's clock moves on 0.7 s): the picture library and the
     * article page drop a second tap within 0.6 s, and a tab switch scrolls its pager meanwhile.
     */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /**
     * The display draws the screen's frames for half a second: Robolectric lays views out but draws nothing, and a
     * pager moves to a tapped tab only as its frames are drawn.
     */
    public static void drawFrames(Activity screen) {
        android.view.View decor = screen.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** Runs the app (its clock a little ahead of the wall clock) until the condition holds, at most 10 s: network answers arrive meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void waitForText(Activity screen, String text) throws InterruptedException {
        waitFor(() -> AppHost.visibleTexts(screen).contains(text));
    }

    /** A new test starts with no earlier tap remembered by the picture library (its clock restarts with each test). */
    public static void forgetEarlierTaps() throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The user closes the prompts an earlier screen left open (the main shell's sign-in dialog, the release tips). */
    public static void closeLeftDialogs() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user allows the app to read pictures and use the camera. */
    public static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A small picture in the app's cache, as the gallery holds it. */
    public static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The gallery (PictureSelector) the app opened returns these pictures. */
    public static void pickInGallery(String... paths) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setRealPath(path);
            media.setMimeType("image/png");
            result.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }
}
