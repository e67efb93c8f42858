/*
 * Reports whether the app's own process is currently in the foreground. It asks ActivityManager
 * for the running processes and matches each one by foreground importance and by package name.
 */
package br.com.daldadex.iti.notification.presentation

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context

internal object ForegroundChecker {

    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // A null process list is treated like an empty one, so the method returns false.
        activityManager.runningAppProcesses?.let { processes ->
            for (processInfo in processes) {
                if (isProcessInForeground(processInfo, context.packageName)) {
                    return true
                }
            }
        }
        return false
    }

    private fun isProcessInForeground(processInfo: RunningAppProcessInfo, pkgName: String): Boolean {
        // Both tests must hold. A foreground process with another name, or this app's process in
        // the background, does not count.
        return processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName == pkgName
    }
}
