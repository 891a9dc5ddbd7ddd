/*
 * Checks the BackendServer's answer codes by posting empty forms to it over a plain OkHttpClient.
 * A token issued straight from the server's store answers 0. A wrong or missing token answers
 * 1001. The pay-status path answers 1002 even with a valid token.
 */
package com.torteren.backend;

import static org.junit.Assert.assertEquals;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend stand-in's rules: a wrong or missing token answers 1001, paying answers unpaid (1002). */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private BackendServer server;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Posts an empty form to path, adding the token header only when token is non-null, and
     * returns the JSON "code" field of the answer.
     */
    private int code(String path, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(new FormBody.Builder().build());
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string()).getInt("code");
        }
    }

    @Test
    public void wrongTokenAnswers1001AndPaymentStaysUnpaid() throws Exception {
        // Issues a token from the store for the user with this phone, bypassing the login
        // endpoint.
        String token = server.store.issueToken(server.store.userByPhone("13800000002").get("id").getAsInt());
        assertEquals(0, code(BaseNetWorkAllApi.APP_getMessage, token));
        assertEquals(1001, code(BaseNetWorkAllApi.APP_getMessage, "wrong"));
        assertEquals(1001, code(BaseNetWorkAllApi.APP_getMessage, null));
        assertEquals(1002, code(BaseNetWorkAllApi.LAUNCHER_PAY_STATUS, token));
    }
}
