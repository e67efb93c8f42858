package com.daldadex.iti.cards.concession.core.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun Context.getDrawableRes(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)

/**
 * The drawable a theme attribute points at, or null when the theme doesn't set it.
 */
fun Context.loadDrawable(@AttrRes attr: Int): Drawable? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
    return getDrawableRes(value.resourceId)
}
