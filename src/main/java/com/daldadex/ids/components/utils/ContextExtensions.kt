package com.daldadex.ids.components.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import com.daldadex.ids.components.R

// Resource helpers of the IDS views. A resource id given to them is either a drawable or a theme
// attribute of the IDS theme that names one.

/** This context with the IDS theme, so the ids_* theme attributes resolve. */
fun Context.themedContext(): Context = ContextThemeWrapper(this, R.style.Ids_Theme_Iti)

@JvmName("themedContextOf")
fun themedContext(context: Context): Context = context.themedContext()

/** The drawable resource a theme attribute points at, or 0. */
@DrawableRes
fun Context.resolveDrawable(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}

fun resolveImageRes(context: Context, @AttrRes attr: Int): Int = context.resolveDrawable(attr)

fun Context.resolveThemeDrawable(@AttrRes attr: Int): Drawable? =
    resolveDrawable(attr).takeIf { it != 0 }?.let { AppCompatResources.getDrawable(this, it) }

fun Context.getDrawableFromAttr(@AttrRes attr: Int): Drawable? = resolveThemeDrawable(attr)

private fun Context.resourceType(resId: Int): String? =
    runCatching { resources.getResourceTypeName(resId) }.getOrNull()

/** True when the id is a theme attribute, to be resolved against the theme first. */
fun Context.isThemeAwareResource(resId: Int): Boolean = resourceType(resId) == "attr"

fun Context.isResourceDrawable(resId: Int): Boolean = resourceType(resId) == "drawable"

fun Context.loadResourceDrawable(@DrawableRes resId: Int): Drawable? = AppCompatResources.getDrawable(this, resId)

fun Context.getDrawableCompat(@DrawableRes drawableId: Int): Drawable? =
    runCatching { AppCompatResources.getDrawable(this, drawableId) }.getOrNull()

fun Context.hasDrawable(@DrawableRes drawableId: Int): Boolean = getDrawableCompat(drawableId) != null

/** Lets the dialog's own layout draw its background, over a see-through window. */
fun Dialog.styleDialog(): Dialog = apply {
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
