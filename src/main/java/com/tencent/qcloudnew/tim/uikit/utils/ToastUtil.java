/*
 * Shows toasts from any thread by posting them to a handler on the main looper, with the context
 * taken from BaseAppLication.getAppContext().
 */
package com.tencent.qcloudnew.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 吐司，任意线程可调
 */
public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The toast is always posted, even from the main thread, so it appears after the current
        // message finishes.
        handler.post(() -> Toast.makeText(BaseAppLication.getAppContext(), message, duration).show());
    }
}
