package com.daldadex.ids.components.extension

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.TextPaint
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

private val TEXT_APPEARANCE = intArrayOf(android.R.attr.textSize, android.R.attr.textColor, android.R.attr.fontFamily)

/** Applies the text size, colour and font of a text appearance style to the paint. */
private fun TextPaint.applyStyle(context: Context, styleRes: Int) {
    if (styleRes == 0) return
    val appearance = context.obtainStyledAttributes(styleRes, TEXT_APPEARANCE)
    textSize = appearance.getDimension(0, textSize)
    color = appearance.getColor(1, color)
    val fontRes = appearance.getResourceId(2, 0)
    if (fontRes != 0 && !context.isRestricted) {
        runCatching { ResourcesCompat.getFont(context, fontRes) }.getOrNull()?.let { typeface = it }
    }
    appearance.recycle()
}

/** Applies the text appearance style held at [index] of [typedArray]. */
fun TextPaint.applyTextStyle(context: Context, typedArray: TypedArray, index: Int) =
    applyStyle(context, typedArray.getResourceId(index, 0))

fun TextPaint.applyTextAppearance(context: Context, typedArray: TypedArray, index: Int) =
    applyTextStyle(context, typedArray, index)

fun applyFontStyle(paint: TextPaint, context: Context, typedArray: TypedArray, index: Int) =
    paint.applyTextStyle(context, typedArray, index)

/** The font resource held at [index], or null. */
fun TypedArray.typefaceFrom(context: Context, index: Int): Typeface? =
    getResourceId(index, 0).takeIf { it != 0 }?.let { runCatching { ResourcesCompat.getFont(context, it) }.getOrNull() }

/** Sentence case: the first letter of the text becomes upper case. */
fun TextView.applyTextFormatting() {
    text = text?.toString()?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}

/** Long titles end in an ellipsis instead of growing the header. */
fun TextView.applyTextExtension() {
    ellipsize = android.text.TextUtils.TruncateAt.END
}
