package com.daldadex.ids.components.masks.base

import android.text.Editable
import android.text.SpannableString
import com.daldadex.ids.components.base.internal.TextFieldEditText

/**
 * Abstract class for simple string-based masks used to format texts in EditText fields.
 *
 * @property mask The pattern string that defines the format.
 * @property sanitizer Regular expression used to sanitize input by removing non-alphanumeric characters.
 * @property lastLength Stores the last length of the formatted text for internal processing.
 */
abstract class SimpleMask(
    private val mask: String
) : IdsMask() {

    /**
     * This matches one character at a time, so strip removes every separator.
     */
    private val sanitizer: Regex = Regex("[^A-Za-z0-9]")

    private var lastLength: Int = 0

    /**
     * Removes unwanted characters from the input string using the sanitizer.
     *
     * @param input The raw input string.
     * @return The stripped string containing only alphanumeric characters.
     */
    override fun strip(input: String): String {
        return input.replace(sanitizer, "")
    }

    /**
     * Applies the mask to the current text of the TextFieldEditText field.
     *
     * @param editText The TextFieldEditText instance.
     * @param editable The current editable text.
     */
    override fun onTextChanged(editText: TextFieldEditText, editable: Editable?) {
        val input = editable?.toString() ?: ""
        val formatted = format(input)
        applyMaskInternal(formatted, editText, editable)
    }

    /**
     * Internal method that applies the formatted mask to the editable,
     * adjusting the cursor position based on character insertion or deletion.
     * The update runs inside the text field's [TextFieldEditText.applyTextChange] block.
     *
     * @param formatted The formatted text with mask applied.
     * @param editText The TextFieldEditText instance.
     * @param editable The editable instance to replace the text.
     */
    private fun applyMaskInternal(formatted: SpannableString, editText: TextFieldEditText, editable: Editable?) {
        editText.applyTextChange {
            // lastLength holds the previous formatted length, so the first call compares against
            // 0.
            val isAdding = formatted.length > lastLength
            lastLength = formatted.length

            val selection = editText.selectionStart

            editable?.replace(0, editable.length, formatted)

            // Replacing the whole text can move the cursor, so on deletion the earlier position is
            // restored while it still falls inside the text.
            if (!isAdding && editText.selectionStart != selection && selection < formatted.length) {
                editText.setSelection(selection)
            }

            if (editText.selectionStart > 0) {
                // A single non-alphanumeric character matches the sanitizer, which marks it as a
                // mask separator.
                val charAtCursor = formatted[editText.selectionStart - 1]
                if (charAtCursor.toString().matches(sanitizer)) {
                    // Skip over a mask separator: forward when adding, backward when deleting
                    val operator = if (isAdding) -1 else 1
                    editText.setSelection(editText.selectionStart - operator)
                }
            }
        }
    }

    /**
     * Formats the given text according to the mask pattern.
     *
     * @param text The input text to format.
     * @return The formatted [SpannableString].
     */
    open fun format(text: String): SpannableString {
        if (mask.isEmpty()) return SpannableString(text)

        var formatted = ""
        val cleanText = strip(text)
        var inputPosition = 0

        for (char in mask) {
            // Once input runs out, the remaining mask characters are skipped, so no trailing
            // separator appears. For example, mask "###.###" gives "123.4" from "1234" but "123"
            // from "123". Input beyond the placeholder count is dropped.
            if (inputPosition >= cleanText.length) continue
            if (char == '#') {
                formatted += cleanText[inputPosition++]
                continue
            }
            formatted += char
        }

        // Leading or trailing spaces from the mask pattern are removed.
        return SpannableString(formatted.trim())
    }

    /**
     * Returns the number of '#' placeholders in the mask pattern.
     */
    override fun getPlaceholderCount(): Int = mask.count { it == '#' }

    /**
     * Returns the total length of the mask pattern.
     */
    override fun getMaskLength(): Int = mask.length

    companion object
}
