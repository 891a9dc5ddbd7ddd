/*
 * One click gate shared by all callers: a call within 500 ms of the last accepted call returns
 * true.
 */
package com.tencent.RxRetrofitHttp.utils;

import android.os.SystemClock;

/**
 * 防止快速连点
 */
public class DoubleUtils {
    private static final long FAST_CLICK_TIME = 500;
    private static long lastClickTime;

    /** 距上次点击不到 500ms 返回 true */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long interval = now - lastClickTime;
        // Zero means no call has been accepted yet. Rejected calls are not recorded, so if 1000
        // was accepted, 1300 returns true and 1550 returns false.
        if (lastClickTime != 0 && interval < FAST_CLICK_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
