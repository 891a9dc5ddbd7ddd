/*
 * Robolectric tests for the profile page that a newly logged-in account lands on. setUp starts the
 * backend and logs in, keeping the intent the login produced, and open builds the page from that
 * intent. One test checks the refusals when the birthday or the attribute is missing. The other
 * fills in sex, birthday and attribute, then checks the paywall intent and the backend's stored
 * user row.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A new user completes the profile; the answer leads to the launch paywall while the stand-in says unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerfecttheinformationActivityTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    /**
     * Kept from setUp so a test can change the backend's answers with server.on before open builds
     * the page.
     */
    private Intent next;
    private PerfecttheinformationActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        next = AppHost.login("13900000009");
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    /**
     * The 500 ms lets the page's first requests, including the attribute list, answer before it is
     * read.
     */
    private void open() throws Exception {
        activity = Robolectric.buildActivity(PerfecttheinformationActivity.class, next).setup().get();
        AppHost.runFor(500);
    }

    /** Picks the birthday the date picker offers first (1994-01-01). */
    private void pickBirthday() throws Exception {
        AppHost.tap(activity, R.id.tv_birthday);
        AppHost.shot(activity, "profile-date-picker");
        AppHost.tapText(activity, "确定");
    }

    @Test
    public void missingBirthdayOrAttributeIsRefusedWithAToast() throws Exception {
        // the backend offers no attributes, so none is filled in
        server.on(BaseNetWorkAllApi.DEFINITION_LIST, call -> new JsonArray());
        // open runs after the override, so the page's first attribute request already gets the
        // empty list.
        open();
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).containsAll(
                java.util.Arrays.asList("性别", "男", "女", "生日", "属性", "确定")));

        // With nothing picked, the birthday is checked first; its toast is read after 100 ms.
        AppHost.tap(activity, R.id.tv_queding);
        AppHost.runFor(100);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());

        pickBirthday();
        AppHost.tap(activity, R.id.tv_queding);
        // No page starts within 1000 ms, so the missing attribute stops the save even though the
        // birthday is now set.
        assertNull(AppHost.awaitNextActivity(1000));
        assertEquals("请选择属性", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completedProfileLeadsToThePaywall() throws Exception {
        open();
        // The girl button sets the sex that the backend later stores as 2.
        AppHost.tap(activity, R.id.ll_girl_btn);
        pickBirthday();
        // tv_sm opens the attribute choices; tapping the text picks that attribute.
        AppHost.tap(activity, R.id.tv_sm);
        AppHost.shot(activity, "profile-attribute");
        AppHost.tapText(activity, "喜欢旅行和美食");
        AppHost.shot(activity, "profile");

        AppHost.tap(activity, R.id.tv_queding);
        // The wait of up to 10 000 ms covers the profile save and whatever the page asks before it
        // starts the paywall.
        Intent paywall = AppHost.awaitNextActivity(10_000);

        assertEquals(LauncherPayActivity.class.getName(), paywall.getComponent().getClassName());
        // The paywall is handed its config as a serializable extra under PAY_DATA, and frontPay is
        // 1 in it.
        assertEquals(1, ((LauncherPayConfigBean) paywall.getSerializableExtra(LauncherPayActivity.PAY_DATA)).frontPay);
        // The backend's user row holds each value the page sent: sex 2, the picked date, and the
        // attribute text.
        assertEquals(2, server.store.userByPhone("13900000009").get("sex").getAsInt());
        assertEquals("1994-01-01", server.store.userByPhone("13900000009").get("birthday").getAsString());
        assertEquals("喜欢旅行和美食", server.store.userByPhone("13900000009").get("xingxiang").getAsString());
    }
}
