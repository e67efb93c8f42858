package com.daldadex.ids.components

import android.content.res.TypedArray
import com.daldadex.ids.components.extension.resolveInt

/**
 * A missing icon name becomes an empty string; the error style stays null unless its attribute id
 * is passed. Each argument is the index of the attribute holding the icon or one state's style.
 */
internal fun TypedArray.createIconSelectorState(
    fileReference: Int,
    enabledColorReference: Int,
    hoverColorReference: Int,
    disabledColorReference: Int,
    errorColorReference: Int? = null,
    reset: Boolean = false,
) = BaseSelector.IconSelectorState(
    getString(fileReference).orEmpty(),
    resolveInt(enabledColorReference),
    resolveInt(hoverColorReference),
    resolveInt(disabledColorReference),
    errorColorReference?.let { resolveInt(it) },
    reset,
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
