/*
 * Wraps a masked date text field in a labeled layout and converts dates between the field's
 * display format and yyyy-MM-dd. setDefaultValue and getValue do the conversion through a format
 * pattern that decodeString produces. setValidityListener runs the assigned validation on every
 * edit, reports the result to the caller and shows any error message. The watcher reads validation
 * at each edit, so edits made while it is null count as valid.
 */
package br.com.daldadex.iti.sdk.customviews.barcode.editor

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.barcode.validation.BarcodeEditorValidation
import br.com.daldadex.iti.sdk.customviews.edittext.NoChangingBackgroundTextInputLayout
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announce
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeDateFormat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate
import cipher.CipherState2
import kotlinx.android.synthetic.main.view_barcode_date_editor.view.*

class BarcodeDateEditorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BarcodeDataEditor {

    // Pattern for the dates exchanged with callers, both as default-value input and as getValue
    // output.
    private val YYYY_MM_DD = "yyyy-MM-dd"

    init {
        // Must run before etDateEditor or tilDateEditor are touched, since those views come from
        // this inflated layout.
        inflate(context, R.layout.view_barcode_date_editor, this)
        etDateEditor.addTextChangedListener(EditTextMask.dateMask())
        etDateEditor.hint = context.getString(R.string.et_date_hint)
    }

    override fun setDefaultValue(defaultValue: String?) {
        // A null defaultValue sets null text and clears the field; otherwise the date goes to
        // changeDateFormat with yyyy-MM-dd as its source pattern and the decoded pattern as its
        // target, and the result goes through formatDate.
        etDateEditor.setText(defaultValue?.changeDateFormat(YYYY_MM_DD,
                decodeString((ViewConfiguration.getJumpTapTimeout() shr 16) + 10, intArrayOf()).intern())?.formatDate())
    }

    override fun setValidityListener(listener: (Boolean) -> Unit) {
        // Every call adds another watcher without removing earlier ones, so calling this twice
        // notifies both listeners.
        etDateEditor.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Cleared first so a message from an earlier invalid state does not linger once
                // the text becomes valid.
                tilDateEditor.error = null
                var response = validation?.validate(context, editable.toString())
                // With no validation assigned, the input counts as valid.
                if (response == null) {
                    response = BarcodeEditorValidation.ValidationResponse(true)
                }
                if (response.isValid) {
                    listener(true)
                } else {
                    listener(false)
                    // An invalid response with a null message reports false but shows no error.
                    response.message?.let {
                        tilDateEditor.error = it
                    }
                }
                // The accessibility tip is announced only when the text is exactly one character
                // long.
                if (editable.length == 1) {
                    context.announce(context.getString(R.string.acs_date_editor_tip))
                }
            }
        })
    }

    override fun getValue(): String? {
        // The reverse of setDefaultValue: the field text is read in the decoded pattern and
        // converted to yyyy-MM-dd.
        return etDateEditor.text.toString().changeDateFormat(
                decodeString(9 - ExpandableListView.getPackedPositionChild(0L), intArrayOf()).intern(), YYYY_MM_DD)
    }

    override fun setLabel(label: String) {
        tilDateEditor.hint = context.getString(R.string.barcode_date_editor_label, label)
    }

    var validation: BarcodeEditorValidation<String>? = null

    companion object {
        private val cipherKey = intArrayOf()

        /**
         * Decodes an encrypted string constant, two chars per int, 16 rounds per block.
         */
        private fun decodeString(length: Int, data: IntArray): String {
            // index, left and right are shared fields of CipherState2, so concurrent calls would
            // overwrite each other's state without this lock.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int carries two chars (high and low 16 bits), and each block reads two
                // ints. data.size must therefore be even, and length may not exceed twice
                // data.size.
                val out = CharArray(data.size shl 1)
                // prepareKeys works on this per-call copy, so cipherKey is not touched here.
                val keys = cipherKey.clone()
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    // Rebuilds the 32-bit halves; for example, the ints 0x00410042 and 0x00430044
                    // give left 0x00410042 and right 0x00430044.
                    CipherState2.left = (block[0].toInt() shl 16) + block[1].toInt()
                    CipherState2.right = (block[2].toInt() shl 16) + block[3].toInt()
                    CipherState2.prepareKeys(keys)
                    // Uses keys[0] to keys[15], and the whitening below uses keys[16] and
                    // keys[17], so keys needs at least 18 entries.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.feistel(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the final round's swap before XORing the halves with the last two
                    // keys.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    // ushr keeps the split unsigned, so the high char does not pick up sign bits.
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.prepareKeys(keys)
                    out[CipherState2.index shl 1] = block[0]
                    out[(CipherState2.index shl 1) + 1] = block[1]
                    out[(CipherState2.index shl 1) + 2] = block[2]
                    out[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first length chars are kept, dropping the padding of the final block.
                return String(out, 0, length)
            }
        }
    }
}
