// Stand-in for OpenInstall (com.fm.openinstall.OpenInstall): an install-attribution cloud service; without it every install is an organic one (empty channel and data).
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void clipBoardEnabled(boolean enabled) {
    }

    public static void init(Context context) {
    }

    /** Answers on the main thread with empty install parameters. */
    public static void getInstall(AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", "")));
    }
}
