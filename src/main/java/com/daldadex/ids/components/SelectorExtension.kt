package com.daldadex.ids.components

import android.content.res.TypedArray
import com.daldadex.ids.components.extension.resolveInt

/**
 * A missing icon name becomes an empty string; the error fade color stays null unless its
 * attribute id is passed.
 */
internal fun TypedArray.createIconSelectorState(
    iconNameAttr: Int,
    enableIconAttr: Int,
    disableIconAttr: Int,
    errorColorAttr: Int,
    errorFadeColorAttr: Int? = null,
    checkable: Boolean = false,
) = BaseSelector.IconSelectorState(
    getString(iconNameAttr).orEmpty(),
    resolveInt(enableIconAttr),
    resolveInt(disableIconAttr),
    resolveInt(errorColorAttr),
    errorFadeColorAttr?.let { resolveInt(it) },
    checkable,
)

/**
 * Each style id is resolved from the given attribute of this array.
 */
internal fun TypedArray.createTextSelectorStyle(
    enableTextStyleAttr: Int,
    disableTextStyleAttr: Int,
    errorTextStyleAttr: Int,
) = BaseSelector.TextSelectorStyle(
    resolveInt(enableTextStyleAttr),
    resolveInt(disableTextStyleAttr),
    resolveInt(errorTextStyleAttr),
)
