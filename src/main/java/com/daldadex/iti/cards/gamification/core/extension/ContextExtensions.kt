package com.daldadex.iti.cards.gamification.core.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.daldadex.ids.components.extension.resolveIcon

/** The IDS icon (its glyph text) that the theme attribute names. */
internal fun Context.resolveAttrId(@AttrRes attr: Int): String = resolveIcon(attr)

/** The colour that the theme attribute names; transparent when the theme has none. */
@ColorInt
internal fun Context.resolveThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** The drawable that the theme attribute names, or null when the theme has none. */
internal fun Context.loadDrawable(@AttrRes attr: Int): Drawable? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
    return ContextCompat.getDrawable(this, value.resourceId)
}

internal fun getDrawableByName(context: Context, @DrawableRes drawable: Int): Drawable? =
    ContextCompat.getDrawable(context, drawable)
