/*
 * Sets an IdsText's text and hides the view (GONE) when the text is null or empty.
 */
package com.daldadex.ids.components

import androidx.core.view.isVisible

fun IdsText.setListItemText(text: String?) {
    bindText(text)
}

private fun IdsText.bindText(text: String?) {
    this.isVisible = text.isNullOrEmpty().not()
    this.text = text
}
