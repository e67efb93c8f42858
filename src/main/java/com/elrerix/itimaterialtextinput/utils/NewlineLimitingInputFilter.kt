package com.elrerix.itimaterialtextinput.utils

import android.text.InputFilter
import android.text.Spanned

class NewlineLimitingInputFilter : InputFilter {

    private var maxNewlines: Int = 0
    private var newlineCount: Int = 0

    /**
     * Filter method to limit the number of newline characters in the input.
     * @param source The new text being inserted into the input field.
     * @param start The starting position of the new text within [source].
     * @param end The ending position of the new text within [source].
     * @param dest The text currently in the input field.
     * @param dstart The starting position where the new text will be inserted.
     * @param dend The ending position of the text to be replaced in the destination.
     * @return A CharSequence with the adjusted text, or null if no change is needed.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Count the existing newlines in the portion of 'dest' being replaced
        val destReplacedSequence = dest.subSequence(dstart, dend)
        for (i in 0 until destReplacedSequence.length) {
            if (destReplacedSequence[i] == '\n') {
                newlineCount--
            }
        }

        // Build the filtered sequence by iterating through 'source' to be inserted
        var builder: StringBuilder? = null

        for (i in start until end) {
            val currentChar = source[i]

            if (builder != null) {
                if (currentChar == '\n') {
                    newlineCount++
                } else {
                    builder.append(currentChar)
                }
            } else {
                if (currentChar == '\n') {
                    if (newlineCount >= maxNewlines) {
                        builder = StringBuilder(source.subSequence(start, i))
                    } else {
                        newlineCount++
                    }
                }
            }
        }
        return builder
    }
}
