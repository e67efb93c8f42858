package br.com.daldadex.iti.mybusinessmanage.domain.extensions

import android.text.Spanned
import android.text.SpannedString
import androidx.core.text.HtmlCompat

/**
 * A text from the api as the screen shows it: its html markup turned into styled text (none gives
 * an empty text).
 */
fun String?.formatText(): Spanned = HtmlCompat.fromHtml(orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * A text from the api as a screen reader reads it: plain text, without its markup.
 */
fun String?.toAccessibleText(): String = formatText().toString()

/**
 * [text] as styled text, keeping the styles it already carries.
 */
fun toHtmlSpanned(text: CharSequence): Spanned = text as? Spanned ?: SpannedString(text)
