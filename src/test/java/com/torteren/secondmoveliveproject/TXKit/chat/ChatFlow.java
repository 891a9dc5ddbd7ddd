package com.torteren.secondmoveliveproject.TXKit.chat;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.utils.helper.ConfigHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** How the chat tests move through the app: log in to the main shell (which logs in to IM), open a chat the way the app does, type into a screen's field. */
public final class ChatFlow {
    private ChatFlow() {
    }

    /**
     * Logs in as phone through the login screen (the first time after starting the app from its launcher, which loads
     * the system configuration) and opens the main shell it leads to; returns the shell once IM is logged in.
     */
    public static MainActivity enter(String phone) throws Exception {
        boolean first = ConfigHelper.getSystemConfig() == null;
        if (first) {
            // the app's double-tap guards compare the device's uptime; start this device well after the last test's taps
            ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        }
        Intent next = first ? AppHost.startAndLogin(phone) : AppHost.login(phone);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.runFor(2000);
        assertEquals(String.valueOf(com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper.getUserBean(main).getData().getTengxuncode()),
                V2TIMManager.getInstance().getLoginUser());
        return main;
    }

    /** Opens the one-to-one chat with peer from the screen from, as the app's conversation and profile entries do. */
    public static ChatActivity chat(Activity from, String peer, String name) throws Exception {
        ChatActivity.jumpC2CChatActivity(from, peer, name);
        return start(ChatActivity.class);
    }

    /** Starts the activity the app has just asked for and runs it until its first answers arrive. */
    public static <T extends Activity> T start(Class<T> type) throws Exception {
        Intent intent = AppHost.awaitNextActivity(3000);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.runFor(1500);
        return activity;
    }

    /** Lets a second pass before the next tap, so the app's double-tap guards take it as a new tap. */
    public static void pause() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.runFor(900);
    }

    /** Taps the icon a user sees with this description (icons carry their action's name). */
    public static void tapIcon(Activity activity, String description) {
        View icon = described(activity.getWindow().getDecorView(), description);
        if (icon == null) {
            throw new AssertionError("no icon a user sees is described \"" + description + "\"");
        }
        AppHost.tap(icon);
    }

    private static View described(View view, String description) {
        if (AppHost.isSeen(view) && description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Allows the camera, photo and microphone permissions, as the user does when the app asks. */
    public static void allowMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A small picture on the device, as the camera or the gallery gives it. */
    public static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Plays the picture picker's part (gallery or camera screen the app opened): the user picks file. */
    public static void pick(File file) throws Exception {
        AppHost.awaitNextActivity(2000);
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(32);
        media.setHeight(32);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        AppHost.runFor(2500);
    }

    /** The first text field a user sees on the screen. */
    public static EditText field(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static EditText find(View view) {
        if (view instanceof EditText && AppHost.isSeen(view)) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
