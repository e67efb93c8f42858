/*
 * Sets the window's status bar colour and, from API 23, switches status bar icons to their
 * light-background style or clears it.
 */
package br.com.daldadex.iti.recharge.presentation.utils

import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt

fun Window.setStatusBarColorMultipleCard(@ColorInt color: Int, lightStatusBar: Boolean) {
    statusBarColor = color
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Assignment replaces every visibility flag, so false clears all of them, not only the
        // light status bar flag.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = if (lightStatusBar) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            0
        }
    }
}
