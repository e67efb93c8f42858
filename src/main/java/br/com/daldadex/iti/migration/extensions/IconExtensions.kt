package br.com.daldadex.iti.migration.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.daldadex.ids.components.extension.resolveIcon

// The migration's pages name their icons and images: an icon by its IDS theme attribute's name
// (ids_icon_…), giving the glyph the theme holds, and an image by its drawable's name. A name the app
// does not hold gives an empty glyph or no drawable.

/** The IDS icon glyph named by its theme attribute's name. */
fun Context.resolveIconName(name: String): String =
    resources.getIdentifier(name, "attr", packageName).takeIf { it != 0 }?.let { resolveIcon(it) }.orEmpty()

fun Context.getIconNameFromThemeByAlias(alias: String): String = resolveIconName(alias)

fun Context.getIconId(name: String): String = resolveIconName(name)

fun Context.iconFor(name: String): String = resolveIconName(name)

fun Context.loadIcon(name: String): String = resolveIconName(name)

fun Context.getIconResource(name: String): String = resolveIconName(name)

fun Context.itauIconBy(urlCode: String): String = resolveIconName(urlCode)

fun resolveIcon(context: Context, name: String): String = context.resolveIconName(name)

/** The drawable named name, or null when the app holds none by that name. */
fun Context.getDrawableByName(name: String): Drawable? =
    resources.getIdentifier(name, "drawable", packageName).takeIf { it != 0 }
        ?.let { ContextCompat.getDrawable(this, it) }

fun Context.getDrawableOrNull(name: String): Drawable? = getDrawableByName(name)

fun Context.loadDrawable(name: String): Drawable? = getDrawableByName(name)

fun Context.drawableBy(urlCode: String): Drawable? = getDrawableByName(urlCode)

@JvmName("loadDrawableOf")
fun loadDrawable(context: Context, name: String): Drawable? = context.getDrawableByName(name)
