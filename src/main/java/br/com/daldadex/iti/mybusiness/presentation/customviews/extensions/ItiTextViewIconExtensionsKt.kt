/*
 * Fills an ItiTextViewIcon with glyph text and a color. When the text is blank, it hides the view
 * and calls the caller back.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.extensions

import androidx.annotation.ColorRes

import com.elrerix.core.extensions.getColor
import com.elrerix.core.extensions.gone
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal fun ItiTextViewIcon.handleTextViewIcon(iconText: String, @ColorRes colorRes: Int, returnIconIsNotValid: () -> Unit) {
    // Empty text and text that is only whitespace both count as blank.
    if (iconText.isNotBlank()) {
        this.text = iconText
        handleTextViewIconColor(colorRes)
    } else {
        gone()
        returnIconIsNotValid()
    }
}

internal fun ItiTextViewIcon.handleTextViewIconColor(@ColorRes colorRes: Int) {
    // A zero colorRes means no color was given, so the current text color stays.
    if (colorRes != 0) {
        setTextColor(getColor(colorRes))
    }
}
