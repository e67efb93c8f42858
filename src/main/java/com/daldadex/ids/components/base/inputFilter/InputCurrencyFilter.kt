/*
 * Drops the last character of the inserted text when the currency mask rates that text plus a
 * trailing space as above its maximum; otherwise the text passes through unchanged.
 */
package com.daldadex.ids.components.base.inputFilter

import android.text.InputFilter
import android.text.Spanned
import com.daldadex.ids.components.masks.CurrencyMask

class InputCurrencyFilter(private val currencyMask: CurrencyMask) : InputFilter {

    private var currentInput = ""

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        currentInput = source.toString()

        if (exceedsMaxValue(' ')) {
            return source?.subSequence(0, source.length - 1) ?: ""
        }

        return source ?: ""
    }

    /**
     * Uses the text kept from the last filter call, so filter must run first.
     */
    fun exceedsMaxValue(char: Char): Boolean {
        return currencyMask.checkError(currentInput + char) == CurrencyMask.CurrencyMaskError.HIGHER_THAN_MAX_VALUE
    }
}
