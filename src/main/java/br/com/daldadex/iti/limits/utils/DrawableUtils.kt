/*
 * Resolves a drawable from the current theme. The attribute is looked up by name in the app's
 * package, and if getIdentifier returns 0 for an unknown name, fallbackResId is used instead.
 */
package br.com.daldadex.iti.limits.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources

fun Context.resolveThemeDrawable(
    attrName: String,
    @AttrRes fallbackResId: Int
): Drawable? {
    val identifier = resources.getIdentifier(attrName, "attr", packageName)
    val attrResId = if (identifier > 0) identifier else fallbackResId

    val value = TypedValue()
    // resolveRefs true follows attribute references down to the final resource id.
    theme.resolveAttribute(attrResId, value, true)

    return AppCompatResources.getDrawable(this, value.resourceId)
}
