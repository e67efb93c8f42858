/*
 * Passes inserted text through unchanged and keeps a copy, so exceedsMaxLength can check whether
 * one more character would make the masked text longer than the mask's maxLength.
 */
package com.daldadex.ids.components.base.inputFilter

import android.text.InputFilter
import android.text.Spanned
import com.daldadex.ids.components.masks.base.IdsMask

class InputMaskFilter(private val mask: IdsMask) : InputFilter {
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

        return source ?: ""
    }

    fun exceedsMaxLength(char: Char): Boolean {
        return mask.maskValue(currentInput + char).length > mask.maxLength
    }
}
