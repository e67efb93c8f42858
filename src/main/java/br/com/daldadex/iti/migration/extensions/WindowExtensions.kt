package br.com.daldadex.iti.migration.extensions

import android.app.Activity
import android.content.Context
import android.view.Window
import androidx.annotation.AttrRes
import androidx.core.view.WindowInsetsControllerCompat
import com.daldadex.ids.components.extension.resolveColor

/** Colours the status bar with the theme colour attr; lightStatusBar gives dark icons on it. */
fun Window.applyStatusBarColor(@AttrRes attr: Int, lightStatusBar: Boolean) {
    statusBarColor = context.resolveColor(attr)
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = lightStatusBar
}

private const val DECREASED_BRIGHTNESS = 0.5f

/** Dims the screen of the activity this context belongs to. */
fun Context.doDecreaseBrightness() {
    (this as? Activity)?.window?.let { window ->
        window.attributes = window.attributes.apply { screenBrightness = DECREASED_BRIGHTNESS }
    }
}
