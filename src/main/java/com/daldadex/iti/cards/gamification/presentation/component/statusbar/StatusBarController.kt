/*
 * Switches an activity's status bar to a brand theme colour, and back to the colour and icon
 * appearance captured when the controller was built. Each method returns the activity, or returns
 * null and changes nothing once the activity is gone.
 */
package com.daldadex.iti.cards.gamification.presentation.component.statusbar

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.extension.resolveThemeColor
import java.lang.ref.WeakReference

/**
 * Controller to manage the status bar of an activity.
 */
class StatusBarController(activity: Activity) {

    /**
     * Held weakly so the controller does not keep a finished activity in memory.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Snapshot taken once at construction, so restore goes back to this colour even after several
     * apply calls.
     */
    private var originalStatusBarColor: Int = activity.window.statusBarColor
    private var lightStatusBars: Boolean = false

    init {
        val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        lightStatusBars = insetsController.isAppearanceLightStatusBars
    }

    fun applyPrimaryStatusBar(): Activity? {
        return activityRef.get()?.let { currentActivity ->
            val color = currentActivity.resolveThemeColor(R.attr.ids_color_bg_brand_primary)
            currentActivity.window.statusBarColor = color
            
            WindowInsetsControllerCompat(currentActivity.window, currentActivity.window.decorView).apply {
                // The flag is set true when luminance is under 0.5: a colour of luminance 0.3 sets
                // it true, and one of 0.7 sets it false.
                isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) < 0.5
            }
            currentActivity
        }
    }

    fun applySecondaryStatusBar(): Activity? {
        return activityRef.get()?.let { currentActivity ->
            val color = currentActivity.resolveThemeColor(R.attr.ids_color_bg_brand_secondary)
            currentActivity.window.statusBarColor = color
            
            WindowInsetsControllerCompat(currentActivity.window, currentActivity.window.decorView).apply {
                isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) < 0.5
            }
            currentActivity
        }
    }

    /**
     * Works without a prior apply call; it then just rewrites the construction-time values.
     */
    fun restoreStatusBar(): Activity? {
        return activityRef.get()?.let { currentActivity ->
            currentActivity.window.statusBarColor = originalStatusBarColor
            
            WindowInsetsControllerCompat(currentActivity.window, currentActivity.window.decorView).apply {
                isAppearanceLightStatusBars = lightStatusBars
            }
            currentActivity
        }
    }
}
