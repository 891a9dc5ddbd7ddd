/*
 * Process-wide settings kept in public static fields that any code may read or overwrite at run
 * time; only the two default avatar paths are final. None is volatile and nothing here
 * synchronizes them, so a value written on one thread is not guaranteed to be visible on another
 * without outside synchronization.
 */
package com.galsabex.common;

/**
 * 全局常量与运行时开关
 */
public class QyCommon {
    /** 商店模式（取地址接口返回的类型不是 "1" 时打开） */
    public static boolean CS_SJ_MODE = false;
    /** 系统编号：1 = 主系统，2 = 另一套系统（取不同的美颜 key、认证字段） */
    public static int systemNum = 1;
    /** 来源渠道 */
    public static int comeFrom = 1;
    /** 壳编号 */
    public static String SHELL_NUM = "1";
    /** 华为渠道包（隐藏邀请码） */
    public static boolean qd_huawei = false;
    /** 是否美颜包（更新包地址不同） */
    public static boolean isBeautyFace = false;
    /** 商店模式下是否显示评论 */
    public static boolean isShowComment = false;
    /** 美颜 license */
    public static String beauty_license = "";
    /** 当前通话是否视频通话 */
    public static boolean currentVideo = false;
    /** 是否拒绝来电（通话中、匹配中） */
    public static boolean rejectIncomingCall = false;

    /** 未上传头像时的默认头像 */
    public static final String DEFAULT_MAN_AVATAR = "image/default_man_avatar.png";
    public static final String DEFAULT_WOMAN_AVATAR = "image/default_woman_avatar.png";
}
