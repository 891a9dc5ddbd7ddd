/*
 * A throttle shared by the whole process: one static timestamp gates every caller, and it is
 * updated only when a click is accepted.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * 防止重复点击
 */
public class RepeatClick {
    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足 1 秒返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        // Example: a click is accepted at 0 ms. A call at 600 returns true and leaves the mark at
        // 0. A call at 1100 returns false and sets the mark to 1100.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
