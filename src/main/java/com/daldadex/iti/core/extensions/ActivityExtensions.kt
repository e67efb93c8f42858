package com.daldadex.iti.core.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/*
 * The window of a screen: status and navigation bar colours, touch and keyboard behaviour, its
 * root views and the fragments it shows.
 */

// ---------------------------------------------------------------- status bar

/**
 * Paints the status bar with [colorRes]; [statusBarLight] draws dark icons on it (for light
 * colours), false draws light icons (for dark colours).
 */
fun Activity.setStatusBarColor(@ColorRes colorRes: Int, statusBarLight: Boolean = true) {
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
    applyStatusBarIcons(statusBarLight)
}

@JvmName("setStatusBarColorOf")
fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int, statusBarLight: Boolean = true) =
    activity.setStatusBarColor(colorRes, statusBarLight)

fun Activity.changeStatusBarColor(@ColorRes colorRes: Int, statusBarLight: Boolean = true) = setStatusBarColor(colorRes, statusBarLight)

@JvmName("changeStatusBarColorOf")
fun changeStatusBarColor(activity: Activity, @ColorRes colorRes: Int, statusBarLight: Boolean = true) =
    activity.setStatusBarColor(colorRes, statusBarLight)

fun Activity.statusBarColor(@ColorRes colorRes: Int, statusBarLight: Boolean = true) = setStatusBarColor(colorRes, statusBarLight)
fun Activity.setStatusColor(@ColorRes colorRes: Int, statusBarLight: Boolean = true) = setStatusBarColor(colorRes, statusBarLight)
fun Activity.applyStatusBarColor(@ColorRes colorRes: Int, statusBarLight: Boolean = true) = setStatusBarColor(colorRes, statusBarLight)
fun Activity.applyStatusBar(@ColorRes colorRes: Int, statusBarLight: Boolean = true) = setStatusBarColor(colorRes, statusBarLight)
fun Activity.makeStatusBarLight(@ColorRes colorRes: Int, statusBarLight: Boolean = true) = setStatusBarColor(colorRes, statusBarLight)
fun Activity.setStatusBarLight(@ColorRes colorRes: Int, statusBarLight: Boolean = true) = setStatusBarColor(colorRes, statusBarLight)

/** Dark status bar icons (true, for a light bar) or light ones (false). */
@Suppress("DEPRECATION")
fun Activity.applyStatusBarIcons(statusBarLight: Boolean) {
    val decor = window.decorView
    decor.systemUiVisibility = if (statusBarLight) {
        decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun Window.setWindowColor(@ColorRes colorRes: Int) {
    statusBarColor = ContextCompat.getColor(context, colorRes)
}

fun Activity.setNavBarColor(@ColorRes colorRes: Int) {
    window.navigationBarColor = ContextCompat.getColor(this, colorRes)
}

/** The whole screen, status bar included, takes [colorRes]. */
fun Activity.changeScreenColor(@ColorRes colorRes: Int) {
    window.decorView.setBackgroundColor(ContextCompat.getColor(this, colorRes))
    setStatusBarColor(colorRes)
}

// ---------------------------------------------------------------- window behaviour

/** The screen resizes above the soft keyboard, so the focused field stays in sight. */
fun Activity.configureWindow() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** Takes touches again after they were blocked while a request ran. */
fun Activity.clearActivityDisableTouchEvent() = window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

/** Whether this screen is the one named [name] (its class name relative to the app's package). */
fun Activity.isNamedActivity(name: String): Boolean = localClassName == name

/** The flag the screen was opened with under [key] (false when none). */
fun Activity.lookupValue(key: String): Boolean = intent?.getBooleanExtra(key, false) == true

// ---------------------------------------------------------------- root views

/** The group that holds the screen's content (android.R.id.content). */
fun Activity.getRootViewGroup(): ViewGroup = findViewById(android.R.id.content)

fun Activity.rootViewGroup() = getRootViewGroup()
fun Activity.findContentView() = getRootViewGroup()
fun Activity.findRootGroup() = getRootViewGroup()
fun Activity.rootContentView(): ViewGroup? = getRootViewGroup()
fun Activity.getRootView(): View = getRootViewGroup()
fun rootView(activity: Activity): View = activity.getRootViewGroup()

val Activity.rootView: View
    @JvmName("rootViewOf") get() = getRootViewGroup()

// ---------------------------------------------------------------- fragments

/** Shows [fragment] in [containerId] in place of what it held, under [tag]. */
fun AppCompatActivity.replaceFragment(fragment: Fragment, @IdRes containerId: Int, tag: String?) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
}

fun AppCompatActivity.removeFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().remove(fragment).commit()
}

/** Whether the fragment is added, not hidden, and its view is on screen. */
fun Fragment.isFragmentVisible(): Boolean = isVisible

val Fragment.isFragmentVisible: Boolean
    @JvmName("fragmentVisible") get() = isVisible

// ---------------------------------------------------------------- loading

private const val LOADING_OVERLAY_TAG = "core.loading.overlay"

/** Covers the screen with a progress indicator that takes the touches until [hideLoading]. */
fun Activity.showLoading() {
    val content = findViewById<ViewGroup>(android.R.id.content)
    if (content.findViewWithTag<View>(LOADING_OVERLAY_TAG) != null) return
    val overlay = android.widget.FrameLayout(this).apply {
        tag = LOADING_OVERLAY_TAG
        isClickable = true
        addView(
            android.widget.ProgressBar(context),
            android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER
            )
        )
    }
    content.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}

fun Activity.hideLoading() {
    val content = findViewById<ViewGroup>(android.R.id.content)
    content.findViewWithTag<View>(LOADING_OVERLAY_TAG)?.let { content.removeView(it) }
}
