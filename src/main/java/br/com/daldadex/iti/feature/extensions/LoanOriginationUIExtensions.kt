package br.com.daldadex.iti.feature.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

fun String.applyBoldSpan(substring: String): Spannable {
    val start = indexOf(substring)
    val end = start + substring.length
    val spannable = SpannableString.valueOf(this)
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    return spannable
}
