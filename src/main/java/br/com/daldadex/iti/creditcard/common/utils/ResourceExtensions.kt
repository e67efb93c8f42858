package br.com.daldadex.iti.creditcard.common.utils

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import br.com.daldadex.iti.creditcard.R
import com.daldadex.ids.components.extension.resolveIcon as resolveIdsIcon

fun Activity.asContext(): Context = this

/** The IDS icon name a theme attribute (R.attr.ids_icon_…) holds. */
fun Activity.resolveIcon(attr: Int): String = resolveIdsIcon(attr)

fun Context.getIdsAttrDrawable(attr: Int): String = resolveIdsIcon(attr)

/** The context under the IDS theme, whose attributes the IDS icons and illustrations resolve from. */
fun themedContext(context: Context): Context = ContextThemeWrapper(context, R.style.Ids_Theme_Iti)

/** The drawable resource of that name, 0 when there is none. */
fun Context.toResourceId(name: String): Int = resources.getIdentifier(name, "drawable", packageName)
