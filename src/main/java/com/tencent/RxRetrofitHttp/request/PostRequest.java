/*
 * Builds an OkHttp POST from the shared params and headers. While json is null, the params become
 * a URL-encoded form body. Once upJson sets it, the params move to the query string and the JSON
 * text becomes the body.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST 请求：参数作表单提交；upJson 时正文是 JSON，参数放在地址后面
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Null selects form mode. An empty string still selects JSON mode, with an empty body.
     */
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    /**
     * Returns this so calls can be chained. Passing null switches back to form mode.
     */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected Request generateRequest(EasyHttp http) throws ApiException {
        HttpUrl httpUrl = httpUrl(http);
        Map<String, String> all = allParams(http);
        RequestBody body;
        if (json != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : all.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            httpUrl = urlBuilder.build();
            // The text is encoded with the charset named in JSON, which is UTF-8.
            body = RequestBody.create(json, JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : all.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return new Request.Builder().url(httpUrl).headers(allHeaders(http)).post(body).build();
    }
}
