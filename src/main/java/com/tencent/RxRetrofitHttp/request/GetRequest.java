/*
 * Builds an OkHttp GET: every allParams entry becomes an encoded query parameter on the httpUrl
 * address, with allHeaders as the headers and no body.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET 请求：参数放在地址后面
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(EasyHttp http) throws ApiException {
        HttpUrl.Builder urlBuilder = httpUrl(http).newBuilder();
        // A query already on the base address is kept, so .../list?x=1 with {page=2} becomes
        // .../list?x=1&page=2.
        for (Map.Entry<String, String> e : allParams(http).entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(urlBuilder.build()).headers(allHeaders(http)).get().build();
    }
}
