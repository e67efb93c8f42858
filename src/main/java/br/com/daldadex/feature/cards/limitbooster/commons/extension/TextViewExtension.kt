/*
 * Sets a TextView's text and hides it with GONE when empty.
 */
package br.com.daldadex.feature.cards.limitbooster.commons.extension

import android.view.View
import android.widget.TextView

fun TextView.setTextAndVisibility(text: String) {
    this.text = text
    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
}
