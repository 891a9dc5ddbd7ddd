/*
 * The static get, post and downLoad only create request objects. The singleton from getInstance
 * keeps the mutable settings, and call reads them each time it runs, so a change affects only
 * later calls. runInBackground and runOnMain move work between a shared cached thread pool and the
 * main thread. init must run first, or getContext returns null.
 */
package com.tencent.RxRetrofitHttp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.DownloadRequest;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求入口：全局设置（超时、重试、baseUrl、公共请求头和参数）和 get / post / downLoad。
 * 请求在后台线程经 OkHttp 发出，回调都在主线程。
 */
public final class EasyHttp {
    private static final String TAG = "EasyHttp";
    /**
     * volatile makes sure the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile EasyHttp singleton;
    private static Application sContext;
    /**
     * Each call derives its client from this one, so all of them share its connection pool while
     * taking their own timeouts.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    /**
     * A cached pool creates threads on demand and reuses idle ones, so background tasks never wait
     * in a queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private long readTimeOut = 60_000;
    private long writeTimeOut = 60_000;
    private long connectTimeout = 60_000;
    /**
     * Three retries after the first try, so a network failure allows at most four attempts.
     */
    private int retryCount = 3;
    private int retryDelay = 500;
    private int retryIncreaseDelay = 0;
    private String baseUrl;
    private HostnameVerifier hostnameVerifier;
    private SerializableDiskConverter diskConverter;
    private long cacheMaxSize;
    private int cacheVersion;
    private boolean debug;
    private String debugTag = TAG;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();

    private EasyHttp() {
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        return sContext;
    }

    public static EasyHttp getInstance() {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (singleton == null) {
            synchronized (EasyHttp.class) {
                if (singleton == null) {
                    singleton = new EasyHttp();
                }
            }
        }
        return singleton;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    //-------------------- 全局设置 --------------------

    /** 打开后每个请求和失败都打日志 */
    public EasyHttp debug(String tag, boolean isPrintException) {
        this.debugTag = tag;
        this.debug = isPrintException;
        return this;
    }

    public EasyHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public EasyHttp setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /** 网络失败时的重试次数 */
    public EasyHttp setRetryCount(int retryCount) {
        // Negative counts become 0, which makes call try exactly once.
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    /** 第一次重试前等待的毫秒数 */
    public EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    /** 之后每次重试多等的毫秒数 */
    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        // Added after each failed try. For example, with a delay of 500 and an increase of 200,
        // the waits are 500, 700 and 900 ms.
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    /** 相对地址的请求以它为前缀 */
    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        this.diskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        return this;
    }

    public EasyHttp setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        return this;
    }

    /** 每个请求都带上的请求头（同名的后放覆盖先放） */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    /** 每个请求都带上的参数（同名的后放覆盖先放） */
    public EasyHttp addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    //-------------------- 执行 --------------------

    private OkHttpClient client() {
        // Built anew for every call so the current timeouts and verifier apply.
        OkHttpClient.Builder builder = BASE_CLIENT.newBuilder()
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        // Without a custom verifier, OkHttp's default hostname check is used.
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier);
        }
        return builder.build();
    }

    /** 后台线程执行 */
    public static void runInBackground(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** 切到主线程 */
    public static void runOnMain(Runnable task) {
        // Posting to the main looper runs the task later, even when the caller is already on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * 发出请求（调用方在后台线程）：网络失败按设置重试，HTTP 错误不重试。
     * 成功时返回的 Response 由调用方关闭。
     */
    public Response call(Request request) throws ApiException {
        OkHttpClient client = client();
        // Local copies let every call start with the full retry count and the first delay without
        // touching the shared settings.
        int attempts = retryCount;
        long delay = retryDelay;
        while (true) {
            try {
                if (debug) {
                    Log.d(debugTag, request.method() + " " + request.url());
                }
                Response response = client.newCall(request).execute();
                // Closing the response before throwing releases its connection.
                if (!response.isSuccessful()) {
                    response.close();
                    throw log(new ApiException(response.code(), "服务器错误 " + response.code()));
                }
                return response;
            } catch (IOException e) {
                // Post-decrement: with a retryCount of 3, failures 1 to 3 retry and failure 4
                // throws, keeping the IOException as the cause.
                if (attempts-- <= 0) {
                    throw log(new ApiException(ApiException.NETWORK_ERROR, "网络连接失败，请检查网络", e));
                }
                try {
                    // Sleeps on the calling thread, so call must not run on the main thread.
                    Thread.sleep(Math.max(0, delay));
                } catch (InterruptedException ie) {
                    // Restores the interrupt flag that sleep cleared, so callers further up still
                    // see the interruption.
                    Thread.currentThread().interrupt();
                    throw new ApiException(ApiException.NETWORK_ERROR, "请求已取消", ie);
                }
                // Growth applies after the wait, so the first retry waits exactly retryDelay.
                delay += retryIncreaseDelay;
            }
        }
    }

    /**
     * Logs only in debug mode and returns the same exception, so callers can write throw log(...).
     */
    private ApiException log(ApiException e) {
        if (debug) {
            Log.e(debugTag, e.getMessage(), e);
        }
        return e;
    }
}
