/*
 * Runs EasyHttp against the BackendServer on a local port and checks what reaches the server and
 * what comes back. setUp points the singleton at that server, with one common header and one
 * common param and no retries. Each test sends through EasyHttp, waits on a Result callback by
 * pumping the main looper, and then reads the recorded request from the server. tearDown shuts the
 * server and restores the base URL and retry count on the shared singleton.
 */
package com.tencent.RxRetrofitHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.torteren.backend.BackendServer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP module: requests reach the backend stand-in with the common headers and params; answers and failures come back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class EasyHttpTest {
    /**
     * A fresh server per test, started in setUp and shut in tearDown.
     */
    private BackendServer server;

    /** What a callback got, and whether it ran on the main thread. */
    static final class Result<T> extends SimpleCallBack<T> {
        /**
         * Set from the delivering thread and polled by await, hence atomic; a null delivered value
         * is treated as no call.
         */
        final AtomicReference<Object> got = new AtomicReference<>();
        /**
         * Written before got is set; await reads it only after seeing got non-null.
         */
        boolean onMain;

        @Override public void onError(ApiException e) { done(e); }
        @Override public void onSuccess(T t) { done(t); }

        private void done(Object o) {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            got.set(o);
        }

        /**
         * Polls for up to 10 s of wall time: each round runs queued main-looper work, so a posted
         * callback gets delivered, then sleeps briefly while the network thread works.
         */
        Object await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (got.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull("callback called", got.get());
            assertTrue("callback on the main thread", onMain);
            return got.get();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; baseUrl() reports the one chosen.
        server = BackendServer.start(0);
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "Android");
        HttpParams params = new HttpParams();
        params.put("comefrom", "7");
        // Retry count 0 makes a failed request report on its first attempt.
        EasyHttp.getInstance().setBaseUrl(server.baseUrl()).setRetryCount(0)
                .addCommonHeaders(headers).addCommonParams(params);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        EasyHttp.getInstance().setBaseUrl(BaseNetWorkAllApi.baseUrlIP).setRetryCount(3);
    }

    @Test
    public void postSendsCommonHeadersAndParamsAndGetsTheAnswer() throws Exception {
        Result<String> login = new Result<>();
        EasyHttp.post(BaseNetWorkAllApi.APP_LOGIN).params("phone", "13800000001").params("code", "1234").execute(login);
        // The login answer carries the session token at data.token.
        String token = new JSONObject((String) login.await()).getJSONObject("data").getString("token");

        HttpHeaders auth = new HttpHeaders();
        auth.put("token", token);
        // Adds the token to the common headers, so every later request sends it.
        EasyHttp.getInstance().addCommonHeaders(auth);
        Result<String> info = new Result<>();
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).accessToken(true).timeStamp(true).execute(info);
        JSONObject answer = new JSONObject((String) info.await());
        assertEquals(0, answer.getInt("code"));
        assertEquals("13800000001", answer.getJSONObject("data").getString("loginname"));

        // Drops the login request, so the next one taken is the getMessage call.
        server.takeRequest(1, TimeUnit.SECONDS);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("Android", request.getHeader("platform"));
        assertEquals(token, request.getHeader("token"));
        // The form body is URL-encoded like a query string, so prefixing a placeholder URL lets
        // HttpUrl parse its fields.
        HttpUrl form = HttpUrl.parse("http://x/?" + request.getBody().readUtf8());
        assertEquals("7", form.queryParameter("comefrom"));
        // accessToken(true) and timeStamp(true) add the token and a timestamp to the form fields
        // as well as the header.
        assertEquals(token, form.queryParameter("token"));
        assertNotNull(form.queryParameter("timestamp"));
    }

    @Test
    public void getSendsCommonParamsInTheQuery() throws Exception {
        Result<String> result = new Result<>();
        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG).params("key", "task_rule").execute(result);
        JSONObject answer = new JSONObject((String) result.await());
        assertEquals(0, answer.getInt("code"));
        assertTrue(answer.getString("data").contains("任务"));

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("Android", request.getHeader("platform"));
        // For GET, the common params travel in the query string, not a body.
        assertEquals("7", request.getRequestUrl().queryParameter("comefrom"));
    }

    @Test
    public void unreachableServerGivesApiException() throws Exception {
        String url = server.baseUrl();
        // Keeps the port's URL but stops listening, so the connection fails and the callback gets
        // NETWORK_ERROR.
        server.shutdown();
        EasyHttp.getInstance().setBaseUrl(url);
        Result<String> result = new Result<>();
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).execute(result);
        ApiException e = (ApiException) result.await();
        assertEquals(ApiException.NETWORK_ERROR, e.getCode());
    }
}
