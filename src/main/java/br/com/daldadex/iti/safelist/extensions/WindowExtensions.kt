package br.com.daldadex.iti.safelist.extensions

import android.app.Activity
import android.view.WindowManager

/** Lets the success screen draw under the status bar. */
fun Activity.configureWindow() {
    window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}
