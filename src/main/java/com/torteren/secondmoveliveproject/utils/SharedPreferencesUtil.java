/*
 * Wraps one private preferences file named share_data. put chooses the editor method from the
 * value's runtime type, and getSharedPreference chooses the getter from the default's type, so
 * each key must be read with the same type it was written with.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，按默认值的类型存取
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type, including Double and null, is stored as text: 1.5d becomes "1.5"
            // and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but reads see the new value at once.
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            // Reading a key with a default of another type, such as an int read back with 0L,
            // throws ClassCastException.
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
