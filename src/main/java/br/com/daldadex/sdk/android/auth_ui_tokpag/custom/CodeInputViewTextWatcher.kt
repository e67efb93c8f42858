/*
 * Moves focus to the next code field once a field holds one character, and at the last field
 * reports the full code if the view says every field is filled.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.widget.EditText

/**
 * Text watcher for each code field.
 */
class CodeInputViewTextWatcher(
    text: EditText,
    private val index: Int,
    private val codeView: CodeInputView
) : AccessibleTextWatcher(
    text
) {
    companion object {
        private const val MAX_LENGTH_DIGIT = 1
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(sequence, start, before, count)

        if (sequence.length == MAX_LENGTH_DIGIT) {
            // With codeLength 6, index 5 triggers the completion check instead of selecting field
            // 6.
            if (index >= codeView.codeLength - 1) {
                if (codeView.hasCompletedInputCode()) {
                    codeView.codeInputListener?.onCodeFilled(codeView.getCodeFromView())
                }
            } else {
                codeView.selectField(index + 1)
            }
        }
    }
}
