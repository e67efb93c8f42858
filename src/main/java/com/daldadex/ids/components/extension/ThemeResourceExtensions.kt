package com.daldadex.ids.components.extension

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

// Readers of the IDS theme attributes. Icon attributes (ids_icon_*) hold the icon's glyph as text, colour
// attributes a colour and size attributes a dimension; an attribute the theme does not set gives an empty
// icon, colour 0 or size 0.

private fun Context.resolveTypedValue(@AttrRes attr: Int): TypedValue? =
    TypedValue().takeIf { theme.resolveAttribute(attr, it, true) }

fun Context.resolveStringAttr(@AttrRes attr: Int): String? = resolveTypedValue(attr)?.string?.toString()

@JvmName("resolveStringAttrOf")
fun resolveStringAttr(context: Context, @AttrRes attr: Int): String? = context.resolveStringAttr(attr)

/** The icon glyph held by a theme attribute. */
fun Context.resolveIcon(@AttrRes attr: Int): String = resolveStringAttr(attr).orEmpty()

@JvmName("resolveIconOf")
fun resolveIcon(context: Context, @AttrRes attr: Int): String = context.resolveIcon(attr)

fun themeIcon(context: Context, @AttrRes attr: Int): String = context.resolveIcon(attr)

fun Context.resolveIconAttr(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.resolveIconAttribute(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.resolveThemeAttr(@AttrRes resId: Int): String = resolveIcon(resId)

fun Context.resolveAttr(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.resolveAttrString(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.resolveAttribute(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.iconFromAttr(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.getThemedIcon(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.getIcon(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.getIconDrawable(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.getDrawableFromAttr(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.getResourceFromAttr(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.getResourceIdFromAttr(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.loadDrawable(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.resolveDrawable(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.resolveIconName(@AttrRes attr: Int): String = resolveIcon(attr)

fun Context.getIconFromAttrs(@AttrRes attr: Int): String? = resolveStringAttr(attr)

fun Context.getIconName(@AttrRes attr: Int): String? = resolveStringAttr(attr)

fun Context.getIconDescription(@AttrRes attr: Int): String? = resolveStringAttr(attr)

fun Context.getStringFromAttr(@AttrRes attr: Int): String? = resolveStringAttr(attr)

@JvmName("getStringFromAttrOf")
fun getStringFromAttr(context: Context, @AttrRes attr: Int): String? = context.resolveStringAttr(attr)

/** A string resource, or null when the id names none. */
fun Context.getStringOrNull(@StringRes resId: Int): String? =
    runCatching { getString(resId) }.getOrNull()

@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val value = resolveTypedValue(attr) ?: return 0
    return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        value.data
    } else {
        ContextCompat.getColor(this, value.resourceId)
    }
}

infix fun Context.resolveColorAttr(@AttrRes attr: Int): Int = resolveColor(attr)

fun Context.getColorFromAttr(@AttrRes attr: Int): Int = resolveColor(attr)

@JvmName("getColorFromAttrOf")
fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

fun Context.getColorFromAttrs(@AttrRes attr: Int): Int = resolveColor(attr)

fun Context.getColorAttr(@AttrRes attr: Int): Int = resolveColor(attr)

fun Context.getAttrColor(@AttrRes attr: Int): Int = resolveColor(attr)

fun getColorById(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

/** A size attribute in pixels. */
fun Context.resolveDimension(@AttrRes attr: Int): Float =
    resolveTypedValue(attr)?.getDimension(resources.displayMetrics) ?: 0f

fun Context.resolveDimen(@AttrRes attr: Int): Float = resolveDimension(attr)

infix fun Context.resolveDimenAttr(@AttrRes attr: Int): Float = resolveDimension(attr)

fun Context.getDimension(@AttrRes attr: Int): Float = resolveDimension(attr)

fun Context.contextDimension(@AttrRes attr: Int): Float = resolveDimension(attr)

fun Context.dpToPixels(dp: Number): Float = dp.toFloat() * resources.displayMetrics.density

fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? = AppCompatResources.getDrawable(this, resId)

/** A compact window is under 600dp wide. */
fun Context.isDeviceCompact(): Boolean = resources.configuration.screenWidthDp < 600

/** The resource id (a style, for example) held at [index], or 0. */
fun TypedArray.resolveInt(index: Int): Int = getResourceId(index, 0)

fun TypedArray.getStyleResource(index: Int): Int = getResourceId(index, 0)

/** Linear interpolation: progress 0 gives [start], 1 gives [end]. */
fun interpolate(progress: Float, start: Float, end: Float): Float = start + (end - start) * progress
