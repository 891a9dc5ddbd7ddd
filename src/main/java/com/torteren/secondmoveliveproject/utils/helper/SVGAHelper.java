/*
 * Provides one shared instance that makes sure a gift file named by a URL is on disk, then reports
 * its local path. The path is BaseConstants.Save_gift_path plus the file name that FileUtils takes
 * from the URL. If that file exists, the listener is called at once with the path. Otherwise
 * EasyHttp downloads the file to the same folder and name, and the listener receives the path
 * given to onComplete.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import android.util.Log;

import com.torteren.secondmoveliveproject.utils.FileUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

public class SVGAHelper {

    private static SVGAHelper svgaHelper = new SVGAHelper();

    private SVGAHelper() {
    }

    public static SVGAHelper getInstance() {
        return svgaHelper;
    }

    public interface ISVGAListener {
        void downloadSuccess(String url);
    }

    public void onDownloadGifsFile(String giftUrl, ISVGAListener listener) {
        boolean giftExist = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(giftUrl));
        Log.i("===下载地址==", "===" + giftExist + "==" + giftUrl);
        if (!giftExist) {
            // onError only logs, so when a download fails the listener is never called and callers
            // waiting on downloadSuccess get no callback.
            EasyHttp.downLoad(giftUrl)
                    .savePath(BaseConstants.Save_gift_path)
                    .saveName(FileUtils.getFileName(giftUrl))
                    .execute(new DownloadProgressCallBack<String>() {
                        @Override
                        public void update(long bytesRead, long contentLength, boolean done) {
                            // Whole-number percent computed in long before the cast; for example,
                            // 512 of 1024 bytes gives 50.
                            int progress = (int) (bytesRead * 100 / contentLength);
                            Log.i("=====礼物下载===", progress + "% ");
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete(String path) {
                            Log.i("=====礼物保存路径===", "=" + path);
                            listener.downloadSuccess(path);
                        }

                        @Override
                        public void onError(ApiException e) {
                            Log.i("=====礼物下载===", "onError=" + e.getMessage());
                        }
                    });
        } else {
            listener.downloadSuccess(BaseConstants.Save_gift_path + FileUtils.getFileName(giftUrl));
        }
    }

}
