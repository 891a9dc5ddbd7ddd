/*
 * Static holder for a message-clearing time in minutes, which setClearMsgTime overwrites, and a
 * main-package flag this class never changes from true.
 */
package com.galsabex.common;

/**
 * 公共配置
 */
public class ConfigHelperCommon {
    /** 消息清理时间（分钟），系统配置 messageCleanMinute */
    public static long CLEAR_MSG_TIME = 0;
    /** 是否主包 */
    private static boolean isMainAPK = true;

    public static void setClearMsgTime(long minute) {
        CLEAR_MSG_TIME = minute;
    }

    public static boolean isIsMainAPK() {
        return isMainAPK;
    }
}
