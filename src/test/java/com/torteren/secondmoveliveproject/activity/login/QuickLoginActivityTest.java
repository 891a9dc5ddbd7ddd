/*
 * Robolectric tests for the phone-and-code login page, run against a backend that is started per
 * test. login fills both fields, taps login, and returns the intent of the activity the tap
 * started, or null. loggedIn reads the local greenDAO table for rows whose States is 1. The tests
 * cover blank fields, a new account that must complete its profile, and an account with a complete
 * profile that goes to the main screen.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone + code login against the backend stand-in writes the logged-in user row and goes on by profile state. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    /**
     * One page built in setUp; every login call types into its fields.
     */
    private QuickLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        activity = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    private Intent login(String phone, String code) throws Exception {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        AppHost.tap(activity, R.id.tv_login);
        // A blank field is expected to be refused without a network round trip, so a 300 ms wait
        // is enough to show that nothing starts. Otherwise the wait of up to 10 000 ms covers the
        // login request.
        return AppHost.awaitNextActivity(phone.isEmpty() || code.isEmpty() ? 300 : 10_000);
    }

    private List<UserDataBean> loggedIn() {
        // Opens a session on the database named USER_DATA_BEAN and lists the rows whose States
        // equals 1; an empty list means no login was recorded.
        return DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao()
                .queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
    }

    @Test
    public void emptyFieldsAreRefusedWithAToast() throws Exception {
        assertNull(login("", "1234"));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(login("13900000009", ""));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // After both refusals no row is marked logged in.
        assertEquals(0, loggedIn().size());
    }

    @Test
    public void newUserLogsInAndCompletesProfile() throws Exception {
        Intent next = login("13900000009", "1234");

        // Compared by class name as a string, and the type extra tells the profile page that it
        // was reached by this quick login.
        assertEquals("com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity", next.getComponent().getClassName());
        assertEquals("quickLogin", next.getStringExtra("type"));
        List<UserDataBean> users = loggedIn();
        assertEquals(1, users.size());
        assertFalse(users.get(0).getToken().isEmpty());
        // The local row's user id matches both the backend's row for this phone and the user that
        // UserBeanHelper returns.
        assertEquals(users.get(0).getUserId(), server.store.userByPhone("13900000009").get("id").getAsInt());
        assertEquals(users.get(0).getUserId(), UserBeanHelper.getUserBean(activity).getData().getId());
    }

    @Test
    public void completeProfileGoesToMain() throws Exception {
        Intent next = login("13800000002", "1234");

        assertEquals("com.torteren.secondmoveliveproject.activity.MainActivity", next.getComponent().getClassName());
        // The sex is stored locally as the string "2", taken from the account's data on the
        // backend.
        assertEquals("2", loggedIn().get(0).getSex());
    }
}
