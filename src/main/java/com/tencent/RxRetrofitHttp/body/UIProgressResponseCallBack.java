/*
 * Abstract receiver for byte counts of an upload or download.
 */
package com.tencent.RxRetrofitHttp.body;

/**
 * 上传/下载进度（主线程）
 */
public abstract class UIProgressResponseCallBack {

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
