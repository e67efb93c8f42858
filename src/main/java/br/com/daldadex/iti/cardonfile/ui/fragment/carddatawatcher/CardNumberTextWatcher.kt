/*
 * Formats a card number as it is typed or pasted. It marks the number complete once the trimmed
 * text, separators included, has at least 15 characters. updateComplete reflows a pasted value all
 * at once, using the isLocked, isPasted and isEditing flags from the base watcher. Otherwise it
 * lets formatDigits add or remove a separator after the last keystroke.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import br.com.daldadex.iti.cardonfile.helpers.extensions.isPartialLength
import br.com.daldadex.iti.sdk.itiktxcore.extensions.replaceRegex
import br.com.daldadex.iti.sdk.itiktxcore.extensions.trimmed
import com.google.android.material.textfield.TextInputEditText
import crypto.StringDecryptor

internal class CardNumberTextWatcher(
    inputEditText: TextInputEditText,
    onDataChange: (String, Boolean) -> Unit
) : CardDataTextWatcher(inputEditText, onDataChange) {
    companion object {
        private val decodeKey = 7466933047634638257L

        // Decodes an obfuscated string literal; the first four chars are a header
        private fun decodeString(offset: Int, encoded: CharArray): String {
            // unpack returns the chars with a four-char header in front. Each later char is XORed
            // with the header char at index mod 4, then with its position past the header times
            // decodeKey, and the header is left out of the returned string.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.unpack(decodeKey, encoded, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    decoded[StringDecryptor.index] =
                        ((decoded[StringDecryptor.index].code xor decoded[StringDecryptor.index % 4].code).toLong() xor
                                StringDecryptor.position * decodeKey).toInt().toChar()
                    StringDecryptor.index++
                }
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }

    override val shouldFilter: Boolean = true

    override fun updateComplete(editable: Editable) {
        var filtered = false
        if (editable.isNotEmpty()) {
            // Only an unlocked paste that is not already being rewritten reflows the whole text.
            // isEditing stays true around clear and append so that the watcher callbacks those
            // edits trigger skip this branch.
            if (!isLocked && isPasted && !isEditing) {
                // For "1234567812345678" the result is "1234 5678 1234 5678". The lookahead keeps
                // a space from being added at the end.
                editable.toString().trimmed()
                    .replaceRegex("....(?!$)", "$0 ").also { result ->
                        isEditing = true
                        editable.apply {
                            clear()
                            append(result)
                        }
                        filtered = true
                        isEditing = false
                    }
            }
            // Per-keystroke formatting is skipped right after a paste was reflowed.
            if (!filtered && editable.length.isPartialLength()) formatDigits(editable)
        }
        complete = validate(editable)
    }

    override fun validate(editable: Editable): Boolean =
        editable.toString().trimmed().length >= 15

    private fun formatDigits(editable: Editable) {
        with(editable) {
            // Only the last character is checked. A digit gets the decoded separator inserted
            // before it while the text splits into at most three parts on that separator; a
            // trailing space is deleted instead.
            with(this[length - 1]) {
                if (isDigit() && TextUtils.split(
                        editable.toString(),
                        decodeString(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern()
                    ).size <= 3
                ) insert(
                    length - 1,
                    decodeString(ExpandableListView.getPackedPositionType(0L) + 1, charArrayOf()).intern()
                )
                else if (this == ' ') delete(length - 1, length)
            }
        }
    }
}
