/*
 * Sets TextView content: setHtmlText renders markup through fromHtml, and setTextWithColor sets
 * text and color together.
 */
package br.com.daldadex.iti.feature.extensions

import android.widget.TextView
import android.widget.TextView.BufferType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.fromHtml

fun TextView.setHtmlText(text: String, bufferType: BufferType? = null) {
    val html = fromHtml(text)
    // With a null bufferType, the single-argument setText is used.
    if (bufferType == null) setText(html) else setText(html, bufferType)
}

private fun TextView.setTemporaryText(text: CharSequence?, color: Int) {
    setText(text)
    setTextColor(color)
}

fun TextView.setTextWithColor(text: CharSequence?, color: Int) {
    setTemporaryText(text, color)
}
