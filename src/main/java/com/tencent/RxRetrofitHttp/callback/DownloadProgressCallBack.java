/*
 * Receives DownloadRequest.execute's posts: onStart, progress updates only when the size is known,
 * then either the saved path or an ApiException.
 */
package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * 下载回调（主线程）：开始、进度、保存路径、失败
 */
public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    /** contentLength 大于 0 时才回调 */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
