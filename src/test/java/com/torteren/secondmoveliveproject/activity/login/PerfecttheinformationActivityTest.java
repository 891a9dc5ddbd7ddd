package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** A3: a new user completes the profile; the answer leads to the launch paywall while the stand-in says unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PerfecttheinformationActivityTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    private PerfecttheinformationActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        Intent next = AppHost.login("13900000009");
        activity = Robolectric.buildActivity(PerfecttheinformationActivity.class, next).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    private Intent confirm() throws Exception {
        activity.findViewById(R.id.tv_queding).performClick();
        return AppHost.awaitNextActivity(10_000);
    }

    @Test
    public void missingBirthdayOrAttributeIsRefusedWithAToast() throws Exception {
        ((TextView) activity.findViewById(R.id.tv_birthday)).setText("");
        activity.findViewById(R.id.tv_queding).performClick();
        AppHost.runFor(100);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.tv_birthday)).setText("1994-01-01");
        ((TextView) activity.findViewById(R.id.tv_sm)).setText("");
        assertNull(confirm());
        assertEquals("请选择属性", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completedProfileLeadsToThePaywall() throws Exception {
        activity.findViewById(R.id.ll_girl_btn).performClick();
        AppHost.runFor(100);
        ((TextView) activity.findViewById(R.id.tv_birthday)).setText("1994-01-01");
        ((TextView) activity.findViewById(R.id.tv_sm)).setText("温柔");

        Intent next = confirm();

        assertEquals(LauncherPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((LauncherPayConfigBean) next.getSerializableExtra(LauncherPayActivity.PAY_DATA)).frontPay);
        assertEquals(2, server.store.userByPhone("13900000009").get("sex").getAsInt());
        assertEquals("1994-01-01", server.store.userByPhone("13900000009").get("birthday").getAsString());
    }
}
