/*
 * Downloads a URL to a file. execute posts onStart, then save runs in the background, streams the
 * response body into name.tmp while posting progress, and renames that file to the final name.
 * Failures while resolving, requesting, writing or renaming reach onError as an ApiException, and
 * anything not already one is wrapped as NETWORK_ERROR.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载请求：保存到 savePath + saveName，进度和结果回调在主线程
 */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request generateRequest(EasyHttp http) throws ApiException {
        // This is a plain GET carrying the merged headers. allParams is not called here, so params
        // and the token and timestamp flags do not change this request.
        return new Request.Builder().url(httpUrl(http)).headers(allHeaders(http)).get().build();
    }

    public <T> void execute(final DownloadProgressCallBack<T> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        EasyHttp.runOnMain(callBack::onStart);
        EasyHttp.runInBackground(() -> {
            try {
                File file = save(http, callBack);
                EasyHttp.runOnMain(() -> callBack.onComplete(file.getPath()));
            } catch (ApiException e) {
                EasyHttp.runOnMain(() -> callBack.onError(e));
            } catch (Exception e) {
                ApiException error = new ApiException(ApiException.NETWORK_ERROR, "下载失败", e);
                EasyHttp.runOnMain(() -> callBack.onError(error));
            }
        });
    }

    private File save(EasyHttp http, DownloadProgressCallBack<?> callBack) throws Exception {
        String name = saveName;
        if (name == null || name.isEmpty()) {
            name = fileName(url);
        }
        File dir = new File(savePath == null ? "" : savePath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new ApiException(ApiException.REQUEST_ERROR, "无法创建目录：" + dir);
        }
        File file = new File(dir, name);
        // Writing to a .tmp sibling means a partial download never carries the final name. An
        // existing file with that name is deleted only after the download has finished.
        File part = new File(dir, name + ".tmp");
        try (Response response = http.call(generateRequest(http))) {
            ResponseBody body = response.body();
            // contentLength is -1 when the size is unknown, and progress then stays silent because
            // it reports only totals above zero.
            long total = body == null ? -1 : body.contentLength();
            long read = 0;
            try (InputStream in = body == null ? null : body.byteStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while (in != null && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    read += n;
                    progress(callBack, read, total, false);
                }
            }
            // A final update with done=true follows the loop, even when the body was empty.
            progress(callBack, read, total, true);
        }
        if (file.exists()) {
            file.delete();
        }
        if (!part.renameTo(file)) {
            throw new ApiException(ApiException.REQUEST_ERROR, "无法保存文件：" + file);
        }
        return file;
    }

    private static void progress(DownloadProgressCallBack<?> callBack, long read, long total, boolean done) {
        if (total > 0) {
            EasyHttp.runOnMain(() -> callBack.update(read, total, done));
        }
    }

    /** 地址最后一段作文件名 */
    private static String fileName(String url) {
        String path = url == null ? "" : url;
        int q = path.indexOf('?');
        // The query string is cut off first, so only the path decides the name. A URL ending in /
        // yields an empty name.
        if (q >= 0) {
            path = path.substring(0, q);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
