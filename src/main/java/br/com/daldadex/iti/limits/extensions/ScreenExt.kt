package br.com.daldadex.iti.limits.extensions

import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

/**
 * Sets up the window for the limits' full-screen messages: a white status bar with dark icons.
 */
fun FragmentActivity.configureScreen() {
    window.statusBarColor = Color.WHITE
    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
}
