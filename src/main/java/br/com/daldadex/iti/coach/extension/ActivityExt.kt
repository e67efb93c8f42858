package br.com.daldadex.iti.coach.extension

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.coach.presentation.home.CoachActivity
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/**
 * Check if a given color is dark based on its luminance.
 * @param color The color to check.
 * @return True if the color is dark, false otherwise.
 */
internal fun isDarkColor(color: Int): Boolean =
    ColorUtils.calculateLuminance(color) < 0.5

/**
 * Extension function to set the status bar text color based on whether
 * the status bar color is considered dark or light.
 * @param color The color of the status bar.
 */
@Suppress("DEPRECATION")
internal fun AppCompatActivity.applyStatusBarStyle(color: Int) {
    // Check if the decorView is available
    if (window?.decorView == null) return

    // Read the current flags so only the light-status-bar bit changes and every other system UI
    // flag is kept.
    val flags = window?.decorView?.systemUiVisibility ?: return

    // Dark background (luminance below 0.5): clear the light flag so status bar icons draw light.
    if (isDarkColor(color)) {
        window?.decorView?.systemUiVisibility = flags.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
    } else {
        // Light background: set the flag so status bar icons draw dark.
        window?.decorView?.systemUiVisibility = flags.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}

/**
 * Null outside CoachActivity, so tracking calls made there do nothing.
 */
internal fun FragmentActivity.getAnalytics(): ItauAnalytics? {
    val activity = this
    return if (activity is CoachActivity) {
        activity.analytics
    } else {
        null
    }
}
