/*
 * Shows a short toast using the application context. On the main thread it shows at once; on any
 * other thread it is posted to a Handler on the main looper. Null or empty text shows nothing.
 */
package com.torteren.secondmoveliveproject.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 吐司：任意线程可调，在主线程显示
 */
public class ToastshowUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToastSafe(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseAppLication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(BaseAppLication.getAppContext(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
