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
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.utils.helper.ConfigHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.LinkedHashMap;

/** How the chat tests move through the app: log in to the main shell (which logs in to IM), open a chat the way the app does, type into a screen's field. */
public final class ChatFlow {
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new LinkedHashMap<>();

    private ChatFlow() {
    }

    /**
     * Logs in as phone through the login screen (the first time after starting the app from its launcher, which loads
     * the system configuration) and opens the main shell it leads to; returns the shell once IM is logged in and
     * its start-up pop-ups (sign-in, notices) are closed.
     */
    public static MainActivity enter(String phone) throws Exception {
        // the previous user's screens are gone once another user logs in, with any screen they asked for and the test did not follow
        closeScreens();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
        boolean first = ConfigHelper.getSystemConfig() == null;
        Intent next = first ? AppHost.startAndLogin(phone) : AppHost.login(phone);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class, next).setup();
        CONTROLLERS.put(shell.get(), shell);
        MainActivity main = shell.get();
        AppHost.runFor(2000);
        closeDialogs();
        assertEquals(String.valueOf(com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper.getUserBean(main).getData().getTengxuncode()),
                V2TIMManager.getInstance().getLoginUser());
        return main;
    }

    /** Destroys the screens opened through this class (they unregister from the app's event bus and the IM listeners). */
    private static void closeScreens() {
        for (ActivityController<?> open : CONTROLLERS.values()) {
            try {
                if (!open.get().isDestroyed()) {
                    open.pause().stop().destroy();
                }
            } catch (RuntimeException leftFromAnEarlierTest) {
                // its environment is gone already; nothing of it is listening any more
            }
        }
        CONTROLLERS.clear();
    }

    /** The view with this id in the newest dialog showing that has one (dialogs open over each other). */
    public static <V extends View> V dialogView(int id) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            V view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Opens the one-to-one chat with peer from the screen from, as the app's conversation and profile entries do. */
    public static ChatActivity chat(Activity from, String peer, String name) throws Exception {
        closeDialogs();
        ChatActivity.jumpC2CChatActivity(from, peer, name);
        return start(ChatActivity.class);
    }

    /** Starts the activity the app has just asked for and runs it until its first answers arrive. */
    public static <T extends Activity> T start(Class<T> type) throws Exception {
        Intent intent = AppHost.awaitNextActivity(3000);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        AppHost.runFor(1500);
        // the pop-ups of the screens below stay over those screens, not over this one
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getOwnerActivity() != controller.get()) {
                dialog.dismiss();
            }
        }
        pause();
        return controller.get();
    }

    /** Starts a screen by its Intent (where nothing in the app starts it) and runs it until its first answers arrive. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        AppHost.runFor(1500);
        return controller.get();
    }

    /** The user comes back to activity from a screen it opened: it pauses and resumes. */
    public static void backTo(Activity activity) throws InterruptedException {
        CONTROLLERS.get(activity).pause().resume();
        AppHost.runFor(1000);
    }

    /** Closes the dialogs that are showing, as the user does with the main shell's start-up pop-ups (sign-in, notices). */
    public static void closeDialogs() throws InterruptedException {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        AppHost.runFor(300);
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

    /** The logged-in user's conversation with peer, as the IM service holds it. */
    public static V2TIMConversation conversation(String peer) throws InterruptedException {
        V2TIMConversation[] found = new V2TIMConversation[1];
        V2TIMManager.getConversationManager().getConversation("c2c_" + peer, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                found[0] = c;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        AppHost.runFor(200);
        return found[0];
    }

    /** Whether the recharge prompt is showing. */
    public static boolean rechargePromptShown() {
        return dialogView(com.torteren.secondmoveliveproject.R.id.in_recharge) != null;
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
