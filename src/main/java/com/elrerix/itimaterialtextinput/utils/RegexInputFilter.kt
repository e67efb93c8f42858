package com.elrerix.itimaterialtextinput.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Creates an [InputFilter] that removes every match of [regex] from the entered text.
 *
 * @param regex Is the regular expression used.
 */
fun regexInputFilter(regex: Regex): InputFilter = object : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val input = source.toString()

        return if (input.contains(regex)) {
            regex.replace(input, "")
        } else {
            input
        }
    }
}
