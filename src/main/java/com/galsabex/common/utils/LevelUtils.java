/*
 * Two writable statics: a level string that starts empty and a flag that starts false.
 */
package com.galsabex.common.utils;

/**
 * 聊天页的关系等级状态：好友等级文案、当前用户是否女性
 */
public class LevelUtils {
    public static String friend_level = "";
    public static boolean isWoman;
}
