/*
 * Resolves the attribute through this context's theme, following references, and returns the
 * resolved value's raw data field.
 */
package br.com.daldadex.iti.recharge.presentation.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.getAttributeValue(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
