package br.com.daldadex.iti.setup.core.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** A theme attribute (R.attr) resolved to its drawable; a plain drawable id stays as it is. */
fun Int.resolveIcon(context: Context): Int {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(this, value, true) && value.resourceId != 0) {
        value.resourceId
    } else {
        this
    }
}

/** The illustration attribute named [name] (R.attr), or [default] when no attribute has that name. */
fun Context.resolveDrawableId(name: String, default: Int): Int =
    resources.getIdentifier(name, "attr", packageName).takeIf { it != 0 } ?: default

/** The drawable of the illustration attribute named [name], or of [default] when none has that name. */
fun Context.illustrationDrawable(name: String, default: Int): Drawable? {
    val value = TypedValue()
    theme.resolveAttribute(resolveDrawableId(name, default), value, true)
    return value.resourceId.takeIf { it != 0 }?.let { ContextCompat.getDrawable(this, it) }
}
