package br.com.daldadex.iti.component

import android.content.Context
import android.util.TypedValue

/**
 * Resolves a theme attribute, following references, and returns the raw data of the resolved
 * value.
 */
internal fun Context.resolveAttributeData(attr: Int): Int {
    return TypedValue().let {
        theme.resolveAttribute(attr, it, true)
        it.data
    }
}
