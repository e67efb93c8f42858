package br.com.daldadex.iti.multiplecard

import android.content.Context
import android.util.TypedValue
import android.view.Window
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat

/** The colour the context's theme gives the attribute; 0 when the theme has none. */
fun resolveColorAttribute(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
}

fun Context.resolveThemeColor(@AttrRes attr: Int): Int = resolveColorAttribute(this, attr)

fun Context.resolveColorAttr(@AttrRes attr: Int): Int = resolveColorAttribute(this, attr)

/** Tints the status bar; a light bar gets dark icons. */
fun Window.applyStatusBar(@ColorInt color: Int, isLightStatusBar: Boolean = false) {
    statusBarColor = color
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = isLightStatusBar
}

fun Window.setWindowStyle(@ColorInt color: Int, isLightStatusBar: Boolean) = applyStatusBar(color, isLightStatusBar)

fun setWindowColors(window: Window, @ColorInt statusBarColor: Int, isLightStatusBar: Boolean) =
    window.applyStatusBar(statusBarColor, isLightStatusBar)
