/*
 * Receives either the response text, cast unchecked to T, or an ApiException from
 * BaseRequest.execute.
 */
package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * 请求回调（主线程）：onSuccess 拿到服务器返回的原文
 */
public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
