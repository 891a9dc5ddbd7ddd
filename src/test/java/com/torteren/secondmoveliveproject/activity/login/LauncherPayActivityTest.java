/*
 * Robolectric tests for the launch paywall, reached the way a new account reaches it. setUp logs
 * in, confirms the profile page with a picked birthday, and builds the paywall from the intent
 * that the confirm tap started. Each test then works on that one activity while the backend
 * reports no payment. The tests cover the prices and dialogs, the back key, and a WeChat pay event
 * posted on EventBus.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The launch paywall a new user reaches shows its prices and stays until the backend says paid (the stand-in never does); back does not leave it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherPayActivityTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    /**
     * The paywall built in setUp; every test acts on this one instance.
     */
    private LauncherPayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        // The intent from login opens the profile page for this new account; only a birthday is
        // picked before confirming.
        Activity profile = Robolectric.buildActivity(PerfecttheinformationActivity.class, AppHost.login("13900000008")).setup().get();
        AppHost.runFor(500);
        AppHost.tap(profile, R.id.tv_birthday);
        AppHost.tapText(profile, "确定");
        AppHost.tap(profile, R.id.tv_queding);
        // The wait of up to 10 000 ms covers the network calls behind the confirm before the
        // paywall intent is taken.
        Intent paywall = AppHost.awaitNextActivity(10_000);
        // Built from the intent the profile page started, so the paywall shows what that page
        // passed on.
        activity = Robolectric.buildActivity(LauncherPayActivity.class, paywall).setup().get();
        AppHost.runFor(300);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    @Test
    public void paywallShowsItsPricesAndStaysUnpaid() throws Exception {
        List<String> shown = AppHost.visibleTexts(activity);
        assertTrue(shown.toString(), shown.contains("68") && shown.contains("(198)") && shown.contains("支付说明"));
        AppHost.shot(activity, "paywall");

        // The instruction dialog is closed with its own button so that the pay button beneath it
        // can be tapped.
        AppHost.tapText(activity, "支付说明");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("为什么要付费?"));
        AppHost.shot(activity, "paywall-instruction");
        AppHost.tapText(activity, "我明白了");

        // iv_pay opens the pay-type dialog, which repeats the 68 price with a currency sign.
        AppHost.tap(activity, R.id.iv_pay);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("¥68"));
        AppHost.shot(activity, "paywall-pay-type");
        // Choosing Alipay starts no page within 2000 ms, and the paywall does not finish.
        AppHost.tapText(activity, "支付宝支付");
        assertNull(AppHost.awaitNextActivity(2_000));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyDoesNotLeaveThePaywall() throws Exception {
        // Both the down and the up event are dispatched, because back handling can act on either.
        // After 200 ms, isFinishing shows that neither one closed the page.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.runFor(200);

        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaymentReportStaysOnThePaywallWhileUnpaid() throws Exception {
        // A successful WeChat result is reported; the page still shows the unpaid toast and starts
        // nothing within 3000 ms.
        EventBus.getDefault().post(new WxPayEvent(true));

        assertNull(AppHost.awaitNextActivity(3_000));
        assertFalse(activity.isFinishing());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }
}
