/*
 * colorId is a color resource id, resolved through ContextCompat. Window.setStatusBarColor needs
 * API 21 or newer.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
