/*
 * Checks where the launcher's splash screen routes. With no stored user it ends on
 * QuickLoginActivity, after the backend has received both the load-url and the system-config
 * requests. With a stored logged-in user row it ends on MainActivity. Each test builds
 * SplashActivity from the launcher intent and waits up to ten seconds for the next started
 * activity.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash screen loads the config from the backend, then opens login, or Main for a stored login. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    @Test
    public void launcherLoadsConfigThenOpensLogin() throws Exception {
        Intent launcher = AppHost.launcherIntent();
        // The test confirms that the app's launcher intent targets SplashActivity, so it exercises
        // the real entry point.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();

        Intent next = AppHost.awaitNextActivity(10_000);
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
        List<String> paths = new ArrayList<>();
        RecordedRequest request;
        // The loop drains the server's recorded requests, each poll waiting up to 100 ms, and
        // stops at the first empty poll. Only the presence of each path is asserted, not their
        // order.
        while ((request = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            paths.add(request.getRequestUrl().encodedPath());
        }
        assertTrue(paths.toString(), paths.contains("/app/loadUrl"));
        assertTrue(paths.toString(), paths.contains("/" + BaseNetWorkAllApi.GET_SYSTEM_CONFIG_ALL));
    }

    @Test
    public void storedLoginOpensMain() throws Exception {
        UserDataBean user = new UserDataBean();
        user.setStates(1);
        user.setToken("t1");
        user.setUserId(1);
        // The user row is written to the USER_DATA_BEAN database before the splash is built, so it
        // is already there when the splash looks for a stored login. Its states value is 1 and its
        // token is set.
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao().insert(user);

        Robolectric.buildActivity(SplashActivity.class, AppHost.launcherIntent()).setup();

        Intent next = AppHost.awaitNextActivity(10_000);
        // The expected target is given by class name, and it must match the component's class name
        // exactly.
        assertEquals("com.torteren.secondmoveliveproject.activity.MainActivity", next.getComponent().getClassName());
    }
}
