/*
 * Colours the status bar from either a theme attribute or a colour resource, and sets whether its
 * icons are dark. The other top-level functions are aliases that all forward to
 * applyStatusBarColor.
 */
package br.com.daldadex.iti.creditcard.common.utils

import android.app.Activity
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Paints the status bar with a theme colour attribute (R.attr.ids_color_…) or a colour resource,
 * with dark icons when the bar is light.
 */
fun Activity.applyStatusBarColor(statusBarColorAttr: Int, useDarkIcons: Boolean = false) {
    val value = TypedValue()
    val color = if (theme.resolveAttribute(statusBarColorAttr, value, true)) {
        // A reference attribute carries a colour resource id in resourceId. A literal colour such
        // as #FFFFFF leaves resourceId at 0 and holds the ARGB value in data.
        if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
    } else {
        // When the theme does not resolve the number as an attribute, it is read as a colour
        // resource id, so R.color values work here too.
        ContextCompat.getColor(this, statusBarColorAttr)
    }
    window.statusBarColor = color
    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = useDarkIcons
}

@JvmName("applyStatusBarColorOf")
fun applyStatusBarColor(activity: Activity, statusBarColorAttr: Int, useDarkIcons: Boolean) =
    activity.applyStatusBarColor(statusBarColorAttr, useDarkIcons)

fun setStatusBarColor(activity: Activity, statusBarColor: Int, useDarkIcons: Boolean) =
    activity.applyStatusBarColor(statusBarColor, useDarkIcons)

fun Activity.setStatusBarStyle(statusBarColorAttr: Int, useDarkIcons: Boolean) =
    applyStatusBarColor(statusBarColorAttr, useDarkIcons)

fun Activity.applyColorAttribute(statusBarColorAttr: Int, useDarkIcons: Boolean) =
    applyStatusBarColor(statusBarColorAttr, useDarkIcons)
