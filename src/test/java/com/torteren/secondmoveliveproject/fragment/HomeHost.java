package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/** Test-side host for the home area: the backend stand-in per test, login into the main shell, a host for pages no first-commit screen hosts. */
public final class HomeHost {
    private HomeHost() {
    }

    /** Starts the backend stand-in before each test and stops it after. */
    public static final class Backend extends ExternalResource {
        public BackendServer server;
        private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
        private final String loadUrl = BaseNetWorkAllApi.app_load_url;

        @Override
        protected void before() throws Throwable {
            server = AppHost.startBackend();
        }

        @Override
        protected void after() {
            try {
                AppHost.stopBackend(server, baseUrl, loadUrl);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the app from its launcher, logs in as phone and opens the main shell it goes to. */
    public static MainActivity main(String phone) throws Exception {
        Intent next = AppHost.startAndLogin(phone);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.runFor(2000);
        return main;
    }

    /** Runs the main looper, its clock going on in steps, until done says so; fails naming what after 10 s. */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        await(null, what, done);
    }

    /**
     * The same, drawing the screen that holds view after each step as the display would (a pager moves to the
     * page a tab selects only as it is drawn; a paused Choreographer runs its frames as the clock goes on).
     */
    static void await(View view, String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View screen = view == null ? null : view.getRootView();
            if (screen != null && screen.getWidth() > 0 && screen.getHeight() > 0) {
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the screen shows all these texts; returns what it shows. */
    public static List<String> awaitTexts(Activity activity, String... texts) throws InterruptedException {
        try {
            await(activity.getWindow().getDecorView(), Arrays.toString(texts),
                    () -> AppHost.visibleTexts(activity).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows " + AppHost.visibleTexts(activity));
        }
        return AppHost.visibleTexts(activity);
    }

    /** The view with this id in the list row (a RecyclerView's child) under root that shows text, once a user sees both. */
    static View inRow(View root, String text, int id) throws InterruptedException {
        await(root, text, () -> inRowNow(root, text, id) != null);
        return inRowNow(root, text, id);
    }

    static View inRow(Activity activity, String text, int id) throws InterruptedException {
        return inRow(activity.getWindow().getDecorView(), text, id);
    }

    private static View inRowNow(View root, String text, int id) {
        View row = seenText(root, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View view = row == null ? null : row.findViewById(id);
        return AppHost.isSeen(view) ? view : null;
    }

    private static View seenText(View view, String text) {
        if (view instanceof TextView && AppHost.isSeen(view) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = seenText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the page full screen in a plain activity (for the pages no first-commit screen hosts). */
    static AppCompatActivity host(Fragment page) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppHost.runFor(1500);
        return activity;
    }
}
