/*
 * Keeps one listener in a static field. Each set replaces the previous one, and get returns null
 * until something has been set.
 */
package com.galsabex.im;

import com.galsabex.im.listener.ICustomCallListener;

/**
 * 通话界面按钮事件的全局监听（由主页注册，通话界面取出回调）
 */
public class CallEventUtils {
    private static ICustomCallListener callListener;

    public static void setCallListener(ICustomCallListener listener) {
        callListener = listener;
    }

    public static ICustomCallListener getCallListener() {
        return callListener;
    }
}
