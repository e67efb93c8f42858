/*
 * Fills an icon-font text view, or hides it and notifies the caller when the icon text is blank.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions

import com.elrerix.core.extensions.getColor
import com.elrerix.core.extensions.hide
import com.elrerix.ititextviewicon.ItiTextViewIcon

fun ItiTextViewIcon.handleTextViewIcon(iconText: String, color: Int, returnIconIsNotValid: () -> Unit) {
    if (iconText.isNotBlank()) {
        text = iconText

        handleTextViewIconColor(color)
    } else {
        this.hide()
        returnIconIsNotValid()
    }
}

fun ItiTextViewIcon.handleTextViewIconColor(color: Int) {
    // A color of 0 leaves the current text color unchanged.
    if (color != 0) setTextColor(this.getColor(color))
}
