/*
 * Turns a plain string into a SpannableString with chosen words in bold.
 */
@file:JvmName("RentabilityStringExtensionKt")

package br.com.daldadex.iti.rentability.presentation.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

fun String.highlightWords(list: List<String>): SpannableString {
    val spannableString = SpannableString(this)

    list.forEach { word ->
        val startIndex = this.indexOf(word, ignoreCase = true)
        if (startIndex >= 0) {
            val endIndex = startIndex + word.length
            // Exclusive bounds keep text inserted at either edge unbolded.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannableString
}
