package br.com.daldadex.iti.multiplecard.extension

import android.content.Context

/** The drawable the backend names by its resource name; 0 when the app has none of that name. */
fun Context.getResourceFromAttr(resourceName: String): Int =
    resources.getIdentifier(resourceName, "drawable", packageName)
