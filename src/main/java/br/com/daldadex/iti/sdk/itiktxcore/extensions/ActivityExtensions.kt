package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

// The window of a screen: status bar color and icons, taps, transitions, back buttons and the
// content's root views.

private fun Activity.isLightColor(@ColorRes color: Int): Boolean =
    Color.alpha(getColorCompat(color)) < 128 || ColorUtils.calculateLuminance(getColorCompat(color)) > 0.5

/**
 * Paints the status bar with [color]. [lightStatusBar] true draws dark icons, for light colors;
 * by default the icons follow how light the color is.
 */
fun Activity.setStatusBarColor(@ColorRes color: Int, lightStatusBar: Boolean = isLightColor(color)) {
    window.statusBarColor = getColorCompat(color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
}
@JvmName("setStatusBarColorOf")
fun setStatusBarColor(activity: Activity, @ColorRes color: Int, lightStatusBar: Boolean = activity.isLightColor(color)) =
    activity.setStatusBarColor(color, lightStatusBar)
fun Activity.changeStatusBarColor(@ColorRes color: Int, lightStatusBar: Boolean = isLightColor(color)) =
    setStatusBarColor(color, lightStatusBar)
fun Activity.changeColorStatusBar(@ColorRes color: Int, lightStatusBar: Boolean = isLightColor(color)) =
    setStatusBarColor(color, lightStatusBar)
fun Activity.applyStatusBarColor(@ColorRes color: Int, lightStatusBar: Boolean = isLightColor(color)) =
    setStatusBarColor(color, lightStatusBar)
fun Activity.applyStatusBarStyle(@ColorRes color: Int) = setStatusBarColor(color)
fun Activity.setStatusBar(@ColorRes color: Int, lightStatusBar: Boolean = isLightColor(color)) =
    setStatusBarColor(color, lightStatusBar)
fun Activity.setStatusBarStyle(@ColorRes color: Int) = setStatusBarColor(color)
fun Activity.statusBarColor(@ColorRes color: Int) = setStatusBarColor(color)
fun Activity.setupStatusBarColor(@ColorRes statusBarColor: Int) = setStatusBarColor(statusBarColor)
fun Activity.setViewFlipperColor(@ColorRes color: Int) = setStatusBarColor(color)
/** White bar with dark icons unless told otherwise. */
fun Activity.setupStatusBar(@ColorRes color: Int = android.R.color.white, lightStatusBar: Boolean = isLightColor(color)) =
    setStatusBarColor(color, lightStatusBar)
/** Icons only: the bar takes no color of its own, and the icons suit [color] behind it. */
fun Activity.setDefaultWhiteNoBackgroundIcons(@ColorRes color: Int) {
    window.statusBarColor = Color.TRANSPARENT
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightColor(color)
}
/** The content is drawn under a transparent status bar whose icons suit [color]. */
fun Activity.setColorTransparentStatusBar(@ColorRes color: Int) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    setDefaultWhiteNoBackgroundIcons(color)
}

// Window: the keyboard resizes the content instead of covering it.
fun Activity.setupWindow() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
@JvmName("setupWindowOf")
fun setupWindow(activity: Activity) = activity.setupWindow()
fun configureWindow(activity: Activity) = activity.setupWindow()
fun Activity.applyWindowSettings() = setupWindow()

// Taps: a blocked screen ignores every touch until unblocked.
fun Activity.setUserInteractionEnabled(enabled: Boolean) {
    if (enabled) window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    else window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}
@JvmName("setUserInteractionEnabledOf")
fun setUserInteractionEnabled(activity: Activity, enabled: Boolean) = activity.setUserInteractionEnabled(enabled)
fun Activity.setInteractionEnabled(enabled: Boolean) = setUserInteractionEnabled(enabled)
fun Activity.unblockScreen() = setUserInteractionEnabled(true)
/** This view and every view inside it take taps only when [enabled]. */
fun View.setInteractionEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) for (index in 0 until childCount) getChildAt(index).setInteractionEnabled(enabled)
}
/** Keeps the content out of screenshots and the recent apps screen. */
fun View.doNotCaptureInScreen() {
    (context as? Activity)?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}

// Transitions.
fun Activity.applyTransition() = overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
/** The transition of a screen leaving to the one before it. */
fun Activity.navigateBack() = overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)

// Back and close buttons of headers: a tap goes back as the system back button does.
private fun View.goBackOnClick(activity: Activity) = setOnClickListener { activity.onBackPressed() }
fun View.bindActivity(activity: Activity) = goBackOnClick(activity)
fun View.bindToActivity(activity: Activity) = goBackOnClick(activity)
fun View.bindBackAction(activity: Activity) = goBackOnClick(activity)
fun View.bindBackNavigation(activity: Activity) = goBackOnClick(activity)
fun View.clickEvent(activity: Activity) = goBackOnClick(activity)
fun View.setBackTalkback(activity: Activity) {
    goBackOnClick(activity)
    markAsButton()
}

// The content of the screen.
fun Activity.getContent(): ViewGroup = checkNotNull(findViewById(android.R.id.content))
fun Activity.getContentView(): ViewGroup = getContent()
fun Activity.getRootViewGroup(): ViewGroup = getContent()
fun Activity.findRootView(): ViewGroup = getContent()
fun Activity.rootViewGroup(): ViewGroup = getContent()
fun Activity.activityRootView(): ViewGroup = getContent()
/** The view set as content, or null before setContentView. */
fun Activity.rootView(): View? = getContent().getChildAt(0)
