/*
 * Shows HTML-formatted text in a TextView, or hides the view and calls a callback when the text is
 * empty.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.extensions

import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.elrerix.core.extensions.hide

fun TextView.handleTextViewWithText(text: String, returnTextIsEmpty: () -> Unit) {
    if (text.isNotEmpty()) {
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
        this.text = HtmlCompat.fromHtml(text, 0)
    }
    else {
        this.hide()
        returnTextIsEmpty()
    }
}
