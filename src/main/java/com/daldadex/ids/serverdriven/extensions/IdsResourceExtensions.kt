/*
 * Turns resource names given as text into Android resource ids. The generic lookup strips every
 * whitespace character, asks Resources.getIdentifier, and returns defaultValue when the result is
 * 0. The style, drawable and attr wrappers fix the type and default to this context's package, and
 * getColorFromToken passes an attr id to getColorById.
 */
package com.daldadex.ids.serverdriven.extensions

import android.content.Context
import com.daldadex.ids.components.extension.getColorById

const val RES_STYLE_TYPE = "style"
const val RES_DRAWABLE_TYPE = "drawable"
const val RES_ATTR_TYPE = "attr"

fun Context.getResourceIdByName(name: String, defType: String, defaultValue: Int = 0, packageName: String? = null): Int {
    // For example, "text Primary" is looked up as "textPrimary".
    return resources.getIdentifier(name.replace(Regex("\\s"), ""), defType, packageName)
            .takeIf { it != 0 } ?: defaultValue
}

fun Context.getStyleIdByName(name: String, defaultValue: Int = 0, packageName: String? = getPackageName()): Int {
    return getResourceIdByName(name, RES_STYLE_TYPE, defaultValue, packageName)
}

fun Context.getDrawableIdByName(
    name: String,
    defaultValue: Int = 0,
    packageName: String? = getPackageName(),
): Int {
    return getResourceIdByName(name, RES_DRAWABLE_TYPE, defaultValue, packageName)
}

fun Context.getAttrsIdByName(name: String, defaultValue: Int = 0, packageName: String? = getPackageName()): Int {
    return getResourceIdByName(name, RES_ATTR_TYPE, defaultValue, packageName)
}

fun Context.getResourceFromAttr(attr: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(attr))
    // Gives the resource id the theme holds for the attribute, or 0 when it holds none; recycle
    // must come after this read.
    val resourceId = typedArray.getResourceId(0, 0)
    typedArray.recycle()
    return resourceId
}

fun Context.getColorFromToken(name: String): Int {
    return getColorById(this, getAttrsIdByName(name))
}
