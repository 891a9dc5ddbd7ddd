package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.activity.MainActivity;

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

    /** The list row (a RecyclerView's child) that shows this text to the user. */
    static View rowWith(Activity activity, String text) {
        View view = AppHost.viewWithText(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Shows the page full screen in a plain activity (for the pages no first-commit screen hosts). */
    static AppCompatActivity host(Fragment page) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppHost.runFor(1500);
        return activity;
    }
}
