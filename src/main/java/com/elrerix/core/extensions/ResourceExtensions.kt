/*
 * Reads resources through the receiver's context: colours, theme colour attributes, dimensions, dp
 * conversions, drawables, fonts, text appearances and styled attributes. Most functions are thin
 * forwarders onto a few core readers: getColorCompat, getDimension, getDrawableCompat,
 * setTextAppearanceCompat and withStyledAttributes. A View receiver reads through its own context
 * or resources, so it uses that context's theme and configuration. The only reader that keeps
 * state open is withStyledAttributes. Its TypedArray is valid only while its block runs.
 */
package com.elrerix.core.extensions

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

// Colours, dimensions, drawables, fonts, text styles and styled attributes, read through the
// receiver's context. Dimensions are in pixels, as Float (callers that need an Int say toInt()).

// ---- colours ---------------------------------------------------------------------------------

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * This form and each View colour form below it pass the colour through the view's own context, so
 * a themed context resolves theme-dependent colours in its theme.
 */
fun View.getColorCompat(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.getColor(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.color(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.colorOf(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.colorCompat(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.colorFromRes(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.getColorFromRes(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.getColorInt(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.getCompatColor(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.getContextColor(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.viewColor(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.uiColour(colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.resolveColor(colorRes: Int): Int = context.getColorCompat(colorRes)

fun Context.resolveColor(colorRes: Int): Int = getColorCompat(colorRes)

fun Context.getColorRes(colorRes: Int): Int = getColorCompat(colorRes)

fun Context.getResColor(colorRes: Int): Int = getColorCompat(colorRes)

/**
 * A top-level resolveColor(View, Int) would compile to the same static JVM signature as the
 * View.resolveColor extension, so this one gets its own JVM name.
 */
@JvmName("resolveColorOf")
fun resolveColor(view: View, colorRes: Int): Int = view.context.getColorCompat(colorRes)

/**
 * This is the same clash as above, now with Context.resolveColor. Its JVM name matches the View
 * overload, but the parameter type still tells the two apart on the JVM.
 */
@JvmName("resolveColorOf")
fun resolveColor(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)

/** The colour a theme attribute points at, in the receiver's theme. */
fun Context.colorAttribute(attrRes: Int): Int {
    val value = TypedValue()
    // Passing true follows references, so an attribute that points through another attribute to a
    // colour resource ends at that resource.
    theme.resolveAttribute(attrRes, value, true)
    // When the attribute refers to a colour resource, resourceId is set and the colour is read
    // through ContextCompat. When the theme holds a literal colour such as #FF0000, resourceId is
    // 0 and data already carries 0xFFFF0000.
    return if (value.resourceId != 0) getColorCompat(value.resourceId) else value.data
}

fun Context.resolveColorAttr(attrRes: Int): Int = colorAttribute(attrRes)

// ---- dimensions ------------------------------------------------------------------------------

fun Context.getDimension(dimenRes: Int): Float = resources.getDimension(dimenRes)

/**
 * This form and each View dimension form below it return pixels as a Float, scaled and keeping the
 * fraction. For example, 16dp at density 2.5 gives 40.0.
 */
fun View.getDimension(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.dimen(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.dimension(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.dimenPx(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.dimenOf(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.dimenToPixels(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.dp(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.getDimen(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.getDimenPx(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.getDimenPixels(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.getDimensionPx(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.getDimensionCompat(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.getViewDimension(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.dimensionOf(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.viewDimen(dimenRes: Int): Float = resources.getDimension(dimenRes)

/**
 * Reads the system display metrics, not those of any context, and reads them again on each access.
 */
private val density: Float get() = Resources.getSystem().displayMetrics.density

/** dp to px at the screen's density. */
val Int.toPx: Int get() = (this * density).toInt()

/**
 * The Int conversions truncate rather than round. For example, 3 at density 2.625 gives 7.875,
 * which becomes 7.
 */
val Int.dpConverter: Int get() = (this * density).toInt()

val Int.dpToPx: Int get() = (this * density).toInt()

fun Int.dpToPx(): Int = (this * density).toInt()

/**
 * Takes the density from the view's resources rather than from the system metrics that the Int
 * properties use.
 */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * Keeps the fraction that the Int form drops. For example, 3 at density 2.625 stays 7.875.
 */
fun View.dpToPxFloat(dp: Int): Float = dp * resources.displayMetrics.density

/** Width and height of the screen, in pixels. */
fun Context.getScreenSize(): android.graphics.Point =
    resources.displayMetrics.let { android.graphics.Point(it.widthPixels, it.heightPixels) }

// ---- drawables and fonts ---------------------------------------------------------------------

fun Context.getDrawableCompat(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * This form and the drawable forms below it all load through ContextCompat with the view's
 * context.
 */
fun View.getDrawableCompat(id: Int): Drawable? = context.getDrawableCompat(id)

fun Context.getCompatDrawable(id: Int): Drawable? = getDrawableCompat(id)

fun View.drawable(id: Int): Drawable? = context.getDrawableCompat(id)

/**
 * checkNotNull turns a null drawable into an IllegalStateException, so callers get a non-null
 * Drawable or a throw.
 */
fun View.drawableOf(id: Int): Drawable = checkNotNull(context.getDrawableCompat(id))

fun View.getDrawable(id: Int): Drawable? = context.getDrawableCompat(id)

fun View.getDrawableFromRes(id: Int): Drawable? = context.getDrawableCompat(id)

/**
 * Loads the drawable for id. It does not read the view's current background.
 */
fun View.getBackground(id: Int): Drawable? = context.getDrawableCompat(id)

fun resolveDrawable(view: View, id: Int): Drawable? = view.context.getDrawableCompat(id)

fun Context.getFont(fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)

// ---- text styles -----------------------------------------------------------------------------

fun TextView.setTextAppearanceCompat(styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)

/**
 * This form and the text style forms below it all forward to TextViewCompat.setTextAppearance,
 * which applies the style on every API level.
 */
fun TextView.applyStyle(styleRes: Int) = setTextAppearanceCompat(styleRes)

fun TextView.applyTextStyle(styleRes: Int) = setTextAppearanceCompat(styleRes)

fun TextView.applyTextAppearance(styleRes: Int) = setTextAppearanceCompat(styleRes)

fun TextView.setTextStyle(styleRes: Int) = setTextAppearanceCompat(styleRes)

/**
 * Without its own JVM name, this would compile to the same static signature as the
 * TextView.setTextStyle extension.
 */
@JvmName("setTextStyleOf")
fun setTextStyle(textView: TextView, styleRes: Int) = textView.setTextAppearanceCompat(styleRes)

fun setTextAppearance(textView: TextView, styleRes: Int) = textView.setTextAppearanceCompat(styleRes)

// ---- styled attributes -----------------------------------------------------------------------

/** Reads the view's attributes with [block] and recycles the array. */
fun Context.withStyledAttributes(
    attrs: AttributeSet?,
    styleableResId: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    block: TypedArray.() -> Unit,
) {
    // The defaults of 0 for defStyleAttr and defStyleRes mean that only the attrs and the theme
    // feed the array.
    val typedArray = obtainStyledAttributes(attrs, styleableResId, defStyleAttr, defStyleRes)
    try {
        typedArray.block()
    } finally {
        // The array is recycled in finally, so it goes back even when block throws. block must not
        // keep the TypedArray, since it is unusable after this.
        typedArray.recycle()
    }
}

/**
 * This form and the styled-attribute forms below it pass every argument and default through
 * unchanged.
 */
fun Context.useStyledAttributes(
    attrs: AttributeSet?, styleableResId: IntArray, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    block: TypedArray.() -> Unit,
) = withStyledAttributes(attrs, styleableResId, defStyleAttr, defStyleRes, block)

fun Context.applyStyledAttributes(
    attrs: AttributeSet?, styleableResId: IntArray, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    block: TypedArray.() -> Unit,
) = withStyledAttributes(attrs, styleableResId, defStyleAttr, defStyleRes, block)

fun Context.obtainStyledAttributesView(
    attrs: AttributeSet?, styleableResId: IntArray, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    block: TypedArray.() -> Unit,
) = withStyledAttributes(attrs, styleableResId, defStyleAttr, defStyleRes, block)

fun Context.readStyledAttributes(
    attrs: AttributeSet?, styleableResId: IntArray, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    block: TypedArray.() -> Unit,
) = withStyledAttributes(attrs, styleableResId, defStyleAttr, defStyleRes, block)

fun Context.styledAttributes(
    attrs: AttributeSet?, styleableResId: IntArray, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    block: TypedArray.() -> Unit,
) = withStyledAttributes(attrs, styleableResId, defStyleAttr, defStyleRes, block)

fun Context.useStyleables(
    attrs: AttributeSet?, styleableResId: IntArray, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    block: TypedArray.() -> Unit,
) = withStyledAttributes(attrs, styleableResId, defStyleAttr, defStyleRes, block)
