/*
 * Tracks each edit of a card-data field through Android's TextWatcher callbacks, which run in a
 * fixed order. beforeTextChanged stores the span being replaced, and onTextChanged stores the
 * inserted span and flags a paste. afterTextChanged compares the two spans and announces any
 * removed tail for accessibility. It then lets the subclass's validate set the complete flag and
 * passes the full text with that flag to onDataChange. Both spans are stripped of a decoded
 * character set when shouldFilter is true.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher

import android.text.Editable
import android.text.TextWatcher
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.moveCursorToEnd
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toSpokenText
import com.google.android.material.textfield.TextInputEditText
import crypto.DecodeState

abstract class CardDataTextWatcher(
    private val inputEditText: TextInputEditText,
    private val onDataChange: (String, Boolean) -> Unit
) : TextWatcher {

    protected var isLocked: Boolean = false
    /**
     * Set when one change inserts at least three more characters than it replaced; for example,
     * count 16 over before 0 gives 16 > 2.
     */
    protected var isPasted: Boolean = false
        private set
    private var previousText: String = ""
    private var currentText: String = ""
    var isEditing: Boolean = false
    protected var complete: Boolean = false

    private fun excludedChars(): String {
        if (!shouldFilter) return ""
        val encodedString = byteArrayOf()
        return decodeString(encodedString, 127)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Only the span about to be replaced, [start, start + count), is kept, for comparison with
        // currentText afterwards.
        val empty = s?.subSequence(start, count+start)
        previousText = removeExcluded(empty.toString())
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val empty = s?.subSequence(start, start + count)
        currentText = removeExcluded(empty.toString())
        isPasted = count - before > 2
    }

    override fun afterTextChanged(editable: Editable) {
        if (currentText.length <= previousText.length) {
            // Deleting one character gives previousText "4" and currentText "", so "4" is
            // announced as removed.
            val removedText = previousText.removePrefix(currentText)
            if (!containsExcluded(removedText)) {
                inputEditText.announceText("${removedText.toSpokenText()} , Excluído")
            }
        }
        updateComplete(editable)
        onDataChange(inputEditText.getText().toString(), complete)
        // With accessibility enabled, the cursor stays where the edit left it.
        if (!inputEditText.context.isAccessibilityEnabled()) {
            inputEditText.moveCursorToEnd()
        }
    }

    protected abstract val shouldFilter: Boolean

    protected abstract fun validate(editable: Editable): Boolean

    /**
     * afterTextChanged calls this just before onDataChange, so the flag it reports reflects the
     * current text.
     */
    protected open fun updateComplete(s: Editable) {
        complete = validate(s)
    }

    private fun removeExcluded(text: String): String {
        // excludedChars is recomputed for every character tested.
        return text.filter { excludedChars().indexOf(it) < 0 }
    }

    private fun containsExcluded(remainingChar: String): Boolean {
        return excludedChars().contains(remainingChar)
    }

     // Decodes an obfuscated string by reading the table backwards through the encoded offsets.
     private fun decodeString(encodedString: ByteArray, seed: Int): String {
         synchronized(DecodeState.b) {
             val table = charArrayOf()
             val randKey = 164
             // The loop counters live in the shared DecodeState fields, so the lock on
             // DecodeState.b keeps concurrent decodes from interleaving.
             DecodeState.e = encodedString.size
             val buffer = CharArray(DecodeState.e)
             DecodeState.d = 0
             while (DecodeState.d < DecodeState.e) {
                 buffer[DecodeState.d] = (table[encodedString[DecodeState.e - 1 - DecodeState.d] + seed].code - randKey).toChar()
                 DecodeState.d++
             }
             return String(buffer)
         }
     }

    companion object
}
