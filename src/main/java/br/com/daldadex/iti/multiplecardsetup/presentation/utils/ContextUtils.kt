/*
 * Resolves a theme attribute, following references, and returns its raw data as a color; an
 * attribute that does not resolve leaves that data at 0.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
internal fun Context.getThemeAttributeValue(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()

    this.theme.resolveAttribute(attr, typedValue, true)

    return typedValue.data
}
