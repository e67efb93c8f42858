/*
 * Builds a Spannable copy of the string in which the first match of substring is drawn bold.
 */
package br.com.daldadex.iti.feature.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

fun String.applyBoldSpan(substring: String): Spannable {
    // indexOf finds only the first occurrence, so later repeats stay plain.
    val start = indexOf(substring)
    val end = start + substring.length
    val spannable = SpannableString.valueOf(this)
    // A substring the text doesn't contain leaves the text plain.
    if (start >= 0) spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    return spannable
}
