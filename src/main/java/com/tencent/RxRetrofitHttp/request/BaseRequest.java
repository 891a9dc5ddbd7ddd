/*
 * Shared core of every request. The fluent setters fill this request's params and headers and
 * return the subclass type R. A subclass builds its OkHttp Request in generateRequest from
 * httpUrl, allHeaders and, where it chooses, allParams. execute runs the call on EasyHttp's
 * background runner and hands the body text or an ApiException to the callback through runOnMain.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求的公共部分：地址、参数、请求头；公共请求头和参数由 EasyHttp 的设置带上
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected boolean accessToken;
    protected boolean timeStamp;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders httpHeaders) {
        headers.put(httpHeaders);
        return (R) this;
    }

    /** 带上登录 token（取自公共请求头或公共参数） */
    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    /** 带上时间戳参数 timestamp */
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    /** 绝对地址原样用，相对地址接在 baseUrl 后面 */
    protected HttpUrl httpUrl(EasyHttp http) throws ApiException {
        // HttpUrl.parse accepts only http and https URLs, so a relative path like app/login gets
        // null here and falls through to resolution.
        HttpUrl parsed = HttpUrl.parse(url == null ? "" : url);
        if (parsed != null) {
            return parsed;
        }
        HttpUrl base = http.getBaseUrl() == null ? null : HttpUrl.parse(http.getBaseUrl());
        HttpUrl resolved = base == null ? null : base.resolve(url.startsWith("/") ? url.substring(1) : url);
        if (resolved == null) {
            throw new ApiException(ApiException.REQUEST_ERROR, "请求地址无效：" + http.getBaseUrl() + url);
        }
        return resolved;
    }

    /** 公共参数 + 本请求的参数（+ token、timestamp） */
    protected Map<String, String> allParams(EasyHttp http) {
        Map<String, String> all = new LinkedHashMap<>(http.getCommonParams().urlParamsMap);
        all.putAll(params.urlParamsMap);
        // Common params go in first, so this request's value wins on a shared key: common page=1
        // and request page=2 give page=2. The token comes from the common header named token and
        // is added only when no params already hold token and that header exists.
        if (accessToken && !all.containsKey("token")) {
            String token = http.getCommonHeaders().headersMap.get("token");
            if (token != null) {
                all.put("token", token);
            }
        }
        if (timeStamp) {
            all.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        return all;
    }

    /** 公共请求头 + 本请求的请求头 */
    protected Headers allHeaders(EasyHttp http) {
        Map<String, String> all = new LinkedHashMap<>(http.getCommonHeaders().headersMap);
        all.putAll(headers.headersMap);
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            // addUnsafeNonAscii accepts header values with non-ASCII characters, such as Chinese
            // text, which Headers.Builder.add would reject with an exception.
            builder.addUnsafeNonAscii(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    protected abstract Request generateRequest(EasyHttp http) throws ApiException;

    /** 发出请求，回调（主线程）拿到服务器返回的原文 */
    public <T> void execute(final SimpleCallBack<T> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        EasyHttp.runInBackground(() -> {
            try {
                String body;
                try (Response response = http.call(generateRequest(http))) {
                    ResponseBody responseBody = response.body();
                    body = responseBody == null ? "" : responseBody.string();
                }
                EasyHttp.runOnMain(() -> callBack.onSuccess((T) body));
            } catch (ApiException e) {
                EasyHttp.runOnMain(() -> callBack.onError(e));
            } catch (Exception e) {
                ApiException error = new ApiException(ApiException.NETWORK_ERROR, "网络连接失败，请检查网络", e);
                EasyHttp.runOnMain(() -> callBack.onError(error));
            }
        });
    }
}
