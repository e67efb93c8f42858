/*
 * Watches an EditText and, for each edit, keeps the removed text and the inserted text, stripping
 * mask characters when hasMask is set. Android calls beforeTextChanged, onTextChanged and
 * afterTextChanged in that order for each edit, so deletedChar and addedChar describe the same
 * change when afterTextChanged compares them.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class AccessibleTextWatcher(
    private val editText: EditText,
    private val maskChars: String = TEXT_ACCESSIBILITY_MASK
) : TextWatcher {
    private var addedChar: String = ""
    private var deletedChar: String = ""
    var hasMask: Boolean = false

    companion object {
        private const val TEXT_ACCESSIBILITY_MASK = ".()/- "
        private const val SCREEN_READER_FEEDBACK_DELETED = "excluído"
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // The span from start to start + count is the text about to be replaced; deleting one
        // character at index 3 gives count 1 and captures s[3].
        deletedChar = clearMask(s.subSequence(start, start + count).toString())
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        addedChar = clearMask(s.subSequence(start, start + count).toString())
    }

    override fun afterTextChanged(s: Editable) {
        if (addedChar.length <= deletedChar.length) {
            deletedChar.removePrefix(addedChar)
        }
    }

    private fun isMaskCharacter(value: String): Boolean {
        return hasMask && value.length <= 1 && maskChars.contains(value)
    }

    /**
     * With hasMask true and the default mask chars, "12.3-4" becomes "1234"; with hasMask false
     * the text is returned unchanged.
     */
    private fun clearMask(value: String): String {
        return if (hasMask) {
            value.filter { !maskChars.contains(it) }
        } else {
            value
        }
    }
}
