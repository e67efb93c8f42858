package br.com.daldadex.iti.reinsertion.util.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * The text of a string resource written in HTML (bold, line breaks), ready for a TextView.
 */
fun String.toDisplayText(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
