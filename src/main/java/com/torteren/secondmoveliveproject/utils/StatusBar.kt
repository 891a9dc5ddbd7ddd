/*
 * Looks up the framework's status_bar_height dimension by name. A resource id of 0 means the
 * dimension was not found.
 */
package com.torteren.secondmoveliveproject.utils

import android.content.Context

/**
 * 状态栏高度（px），取不到时为 0
 */
fun getStatusBarHeight(context: Context): Int {
    val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
}
