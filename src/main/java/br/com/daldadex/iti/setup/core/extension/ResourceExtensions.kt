package br.com.daldadex.iti.setup.core.extension

import android.content.Context
import android.util.TypedValue

/** A theme attribute (R.attr) resolved to its drawable; a plain drawable id stays as it is. */
fun Int.resolveIcon(context: Context): Int {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(this, value, true) && value.resourceId != 0) {
        value.resourceId
    } else {
        this
    }
}
