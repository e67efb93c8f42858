/*
 * Sets the status bar color and, on API 23 and later, switches the status bar icons to the light
 * style when asked.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.utils

import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt

internal fun Window.setStatusBarAppearance(@ColorInt color: Int, isLightMode: Boolean) {
    statusBarColor = color

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // This assigns the whole flag set, so any other system UI flags already on the decor view
        // are cleared.
        decorView.systemUiVisibility = if (isLightMode) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }
}
