package br.com.daldadex.iti.safelist.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * The illustration the theme attribute named by the token gives, or the default attribute's one
 * when the token names none.
 */
fun Context.resolveIllustrationDrawable(token: String, @AttrRes defaultAttr: Int): Drawable {
    val attr = resources.getIdentifier(token, "attr", packageName).takeIf { it > 0 } ?: defaultAttr
    val typedValue = TypedValue()
    if (!theme.resolveAttribute(attr, typedValue, true)) {
        theme.resolveAttribute(defaultAttr, typedValue, true)
    }
    return checkNotNull(AppCompatResources.getDrawable(this, typedValue.resourceId))
}
