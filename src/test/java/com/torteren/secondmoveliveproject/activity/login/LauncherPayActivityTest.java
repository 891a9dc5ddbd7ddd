package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A4: the launch paywall stays until the backend says paid (the stand-in never does), and back does not leave it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherPayActivityTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    private LauncherPayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.login("13800000002");
        activity = Robolectric.buildActivity(LauncherPayActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    @Test
    public void backKeyDoesNotLeaveThePaywall() throws Exception {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.runFor(200);

        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaymentReportStaysOnThePaywallWhileUnpaid() throws Exception {
        EventBus.getDefault().post(new WxPayEvent(true));

        assertNull(AppHost.awaitNextActivity(3_000));
        assertFalse(activity.isFinishing());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }
}
