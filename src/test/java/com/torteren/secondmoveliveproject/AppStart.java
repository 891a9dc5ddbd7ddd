package com.torteren.secondmoveliveproject;

import android.app.Activity;
import android.content.Intent;

import com.torteren.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test: its name keeps it out of the normal test run):
 * {@code mvn -B -ntp -o test -Dtest=AppStart}. Starts the backend stand-in, launches the manifest's
 * launcher activity, follows the screens the app opens until it settles and prints what that screen shows.
 * With {@code -Dphone=13800000002} it logs in on the login screen with that phone (code 1234) and goes on;
 * with {@code -Dshot=DIR} it saves a PNG of each screen it passes through in DIR (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = AppHost.startBackend();
        try {
            Intent intent = AppHost.launcherIntent();
            Activity screen = null;
            for (int hop = 0; hop < 10 && intent != null; hop++) {
                String name = intent.getComponent().getClassName();
                Class<? extends Activity> type;
                try {
                    type = Class.forName(name).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("[app] opens " + name + ", which is not in the build yet");
                    break;
                }
                System.out.println("[app] screen " + type.getSimpleName());
                screen = Robolectric.buildActivity(type, intent).setup().get();
                String phone = System.getProperty("phone", "");
                String shot = String.format("%02d-%s", hop, type.getSimpleName());
                if (screen instanceof com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity && !phone.isEmpty()) {
                    AppHost.runFor(500);
                    AppHost.shot(screen, shot);
                    System.out.println("[app] logs in as " + phone);
                    intent = AppHost.login(phone);
                    continue;
                }
                intent = AppHost.awaitNextActivity(5000);
                AppHost.shot(screen, shot);
            }
            if (screen != null) {
                System.out.println("[app] settled on " + screen.getClass().getSimpleName() + ", showing:");
                for (String text : AppHost.visibleTexts(screen)) {
                    System.out.println("  " + text);
                }
            }
        } finally {
            server.shutdown();
        }
    }
}
