/*
 * Static helpers that read and write typed values in one private preferences file named config.
 * Each call looks the file up again through the application context, so any Context can be passed.
 * Writes use apply(), which updates memory at once and saves to disk in the background.
 */
package com.tencent.RxRetrofitHttp.shardpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的简单键值
 */
public class SharedPreferencesUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Reading a key that was saved with another type, such as saveString and then getInt, throws
     * ClassCastException instead of returning defValue.
     */
    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /** 清空全部（退出登录） */
    public static void SharedPreRemove(Context context) {
        // Removes every key in config in one edit.
        sp(context).edit().clear().apply();
    }
}
