/*
 * Downloads an installer file through EasyHttp into the app's files folder and can open it with
 * the system installer. downloadApp reports start, progress, completion and failure to both the
 * public iUpdateListener and the UpdateListener from setUpdateListener, whichever are set.
 * onComplete stores the saved path in apkPath, which startInstall reads, so startInstall does
 * nothing until a download has finished; with setAutoInatall(true) it runs right after completion.
 */
package com.torteren.secondmoveliveproject.utils.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;

/**
 * 版本更新：下载安装包，下载完成后（自动）打开安装
 */
public class UpdateApp {
    private static final String APK_NAME = "update.apk";
    private static UpdateApp instance;

    /**
     * 更新弹窗用的进度回调
     */
    public IUpdateListener iUpdateListener;
    private UpdateListener updateListener;
    private boolean autoInstall;
    /**
     * Set only in onComplete; a later download overwrites it.
     */
    private String apkPath;

    public interface IUpdateListener {
        void updateStart();

        void updateFail();

        void updateComplete();

        void updateProgress(int progress);
    }

    public static synchronized UpdateApp getInstance() {
        if (instance == null) {
            instance = new UpdateApp();
        }
        return instance;
    }

    /**
     * Read when the download completes, so it must be set before that point.
     */
    public UpdateApp setAutoInatall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public UpdateApp setUpdateListener(UpdateListener listener) {
        this.updateListener = listener;
        return this;
    }

    /**
     * 下载到应用文件目录；icon 为通知栏图标
     */
    public void downloadApp(Activity activity, String url, int icon, int smallIcon) {
        File dir = activity.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; internal files
        // storage is used then.
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // The callback holds the application context rather than the activity for the install
        // step.
        Context context = activity.getApplicationContext();
        EasyHttp.downLoad(url).savePath(dir.getAbsolutePath()).saveName(APK_NAME).execute(new DownloadProgressCallBack<String>() {
            @Override
            public void onStart() {
                if (iUpdateListener != null) iUpdateListener.updateStart();
                if (updateListener != null) updateListener.start();
            }

            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // An unknown or zero length would divide by zero, so such updates are skipped.
                if (contentLength <= 0) return;
                // Multiplied in long before dividing: 3,000,000 of 12,000,000 bytes gives
                // 300,000,000 / 12,000,000 = 25.
                int progress = (int) (bytesRead * 100 / contentLength);
                if (iUpdateListener != null) iUpdateListener.updateProgress(progress);
                if (updateListener != null) updateListener.progress(progress);
            }

            @Override
            public void onComplete(String path) {
                apkPath = path;
                if (iUpdateListener != null) iUpdateListener.updateComplete();
                if (updateListener != null) updateListener.downFinish();
                if (autoInstall) {
                    startInstall(context);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (iUpdateListener != null) iUpdateListener.updateFail();
                if (updateListener != null) updateListener.downFail(e);
            }
        });
    }

    /**
     * 打开已下载的安装包
     */
    public void startInstall(Context context) {
        // Returns quietly when no download has completed or the file has since been removed.
        if (TextUtils.isEmpty(apkPath) || !new File(apkPath).exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Android 7 and later refuse a file: URI handed to another app, so it gets a content: URI.
        Uri apk = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context may be the application context rather than an
        // activity; the read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
