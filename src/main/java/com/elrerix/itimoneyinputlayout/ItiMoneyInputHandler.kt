/*
 * Helpers for the money input: colouring a formatted amount, building disclaimer text from limit
 * codes, bound checks, and splitting an amount string.
 */
package com.elrerix.itimoneyinputlayout

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import br.com.iti.itimoneyinputlayout.R
import java.math.BigDecimal

class ItiMoneyInputHandler {

    /**
     * Colours from startIndex to the end. positiveColor applies only when the cleaned value parses
     * above zero, so zero gets nonPositiveColor. A startIndex of 10 on an 8-character string is
     * clamped to 8, which gives an empty span.
     */
    fun colorizeValue(formattedValue: String, positiveColor: Int, nonPositiveColor: Int, startIndex: Int): SpannableString {
        val value = formattedValue
        val spannable = SpannableString(value)
        val cleaned = value.cleanMonetary()
        val numericValue = cleaned.toDoubleOrZero()
        val length = value.length
        val color = if (numericValue > 0.0) positiveColor else nonPositiveColor
        var unicolorStartIndex = startIndex
        if (unicolorStartIndex > length) {
            unicolorStartIndex = length
        }
        val flags = Spannable.SPAN_INCLUSIVE_INCLUSIVE
        spannable.setSpan(
            ForegroundColorSpan(color),
            unicolorStartIndex,
            length,
            flags
        )
        return spannable
    }

    /**
     * Code 1 gives a max-only message and code 2 a min–max range; any other code, including custom
     * 3, returns text unchanged.
     */
    fun getDisclaimerText(context: Context, minValue: Double, maxValue: Double, types: Int, text: String?): String? {
        var finalText = text
        val minString = minValue.formatNumberToMonetary()
        val maxString = maxValue.formatNumberToMonetary()
        if (types == ItiMoneyInputLayoutDisclaimer.DisclaimerOneLimit.limits) {
            finalText = context.getString(R.string.itimoney_input_layout_value_max, maxString)
        } else if (types == ItiMoneyInputLayoutDisclaimer.DisclaimerTwoLimits.limits) {
            finalText = context.getString(R.string.itimoney_input_layout_value_range, minString, maxString)
        }
        return finalText
    }

    /**
     * The minimum is inclusive, but exceedsMax is strict, so an amount equal to maxValue still
     * passes.
     */
    fun isAtLeast(minValue: BigDecimal, amount: BigDecimal) = amount >= minValue

    fun exceedsMax(maxValue: BigDecimal, amount: BigDecimal) = amount > maxValue

    /**
     * Both cut points come from amountString's length but are applied to cleaned. The two pieces
     * are joined with a dot.
     */
    fun formatAmount(amountString: String): String {
        val cleaned = amountString.cleanMonetary()
        val length = amountString.length
        val onlyIntegers = cleaned.substring(0, length - 4)
        val startIndex = amountString.length - 4
        val endIndex = amountString.length - 2
        val decimals = cleaned.substring(startIndex, endIndex)
        return "$onlyIntegers.$decimals"
    }
}
