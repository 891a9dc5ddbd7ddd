/*
 * Reports whether the app's main process has foreground importance. The main process is the one
 * whose name equals the package name.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.ActivityManager
import android.content.Context
import com.torteren.secondmoveliveproject.base.BaseAppLication

/**
 * 应用是否在前台
 */
object AppUtils {

    fun isAppOnForeground(): Boolean {
        val context = BaseAppLication.getAppContext()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The system can return null here; that case is treated as not in the foreground.
        val processes = am.runningAppProcesses ?: return false
        return processes.any {
            it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
