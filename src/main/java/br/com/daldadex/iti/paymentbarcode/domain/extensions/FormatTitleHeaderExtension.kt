/*
 * Styles a header whose text begins with the bank label resource: the label becomes gray, bold and
 * size 16, and the text after it size 18.
 */
package br.com.daldadex.iti.paymentbarcode.domain.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import br.com.daldadex.iti.paymentbarcode.R

internal fun String.applyHeaderStyle(context: Context): SpannableString {

    val bank = context.getString(R.string.payment_barcode_header_bank)
    val text = SpannableString(this)

    text.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.iti_c_gray)),
        0,
        bank.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text.setSpan(StyleSpan(Typeface.BOLD), 0, bank.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    val fontSize16 = context.resources.getDimensionPixelSize(R.dimen.payment_barcode_font_size_16)
    text.setSpan(
        AbsoluteSizeSpan(
            fontSize16,
            false
        ),
        0, bank.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val fontSize18 = context.resources.getDimensionPixelSize(R.dimen.payment_barcode_font_size_18)
    // Starting one past the label leaves the next character, such as a separating space, at the
    // default size. For example, a 4-character label in 10-character text gets spans 0–4 and 5–10.
    // Text shorter than the label plus one makes setSpan throw.
    text.setSpan(
        AbsoluteSizeSpan(
            fontSize18,
            false
        ),
        bank.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return text
}
