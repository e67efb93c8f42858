/*
 * Looks up a resource id by name, returning null when it is not found.
 */
package com.daldadex.iti.ds.serverdriven.extensions

import android.content.Context

fun Context.getAnimationIdByName(
    name: String,
    defType: String = "raw",
    packageName: String? = this.packageName
): Int? {
    // Drops one trailing extension, e.g. intro.json becomes intro.
    val rawName = name.replace("\\.\\w+$".toRegex(), "")
    val resID = this.resources.getIdentifier(rawName, defType, packageName)
    return if (resID != 0) resID else null
}
