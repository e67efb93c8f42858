/*
 * Shows a non-cancelable error bottom sheet whose title, subtitle and button label are string
 * resource ids read from the fragment arguments. Generic resources are used instead when a flag
 * under a preceding key is zero. Each argument key is produced at run time by decodeString from
 * the companion's character table. The confirm button dismisses the dialog and then notifies the
 * listener registered through setListener, if one was set.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import crypto.DecodeState
import kotlinx.android.synthetic.main.dialog_error.*

class ErrorDialog : BaseBottomSheetDialogFragment() {

    // Null until setListener is called; onConfirmClick skips the callback while it is null.
    private var listener: ErrorDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_error)
        // With isCancelable false, a back press or a touch outside does not close the dialog,
        // leaving the confirm button as the visible way out.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnErrorDialog.setOnClickListener(this::onConfirmClick)

        // Without arguments, dialogTitle is null and the title text becomes null. Otherwise a zero
        // under the first decoded key picks the generic title resource, and any other value means
        // the resource id is read from a second decoded key.
        val dialogTitle = arguments?.let {
            if (it.getInt(decodeString(byteArrayOf(), 127 - (ViewConfiguration.getDoubleTapTimeout() shr 16), null, null).intern()) == 0)
                R.string.generic_system_error_dialog_title
            else {

                arguments?.getInt(decodeString(byteArrayOf(), 126 - TextUtils.lastIndexOf("", '0', 0), null, null).intern())
            }
        }

        // Same selection as the title, with its own key pair and the generic subtitle resource as
        // the default.
        val dialogSubtitle = arguments?.let {
            if (it.getInt(decodeString(byteArrayOf(), 126 - TextUtils.indexOf("", '0'), null, null).intern()) == 0)
                R.string.generic_system_error_dialog_subtitle
            else {
                // The sign of this length selects one of three terms added into the offset passed
                // to decodeString.
                val length = PointF.length(0.0f, 0.0f)
                arguments?.getInt(decodeString(byteArrayOf(),
                        127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), null, null).intern())
            }
        }

        // The button label follows the same rule, defaulting to btn_error_dialog_generic.
        val buttonText = arguments?.let {
            if (it.getInt(decodeString(byteArrayOf(), 127 - TextUtils.indexOf("", "", 0, 0), null, null).intern()) == 0)
                R.string.btn_error_dialog_generic
            else
                arguments?.getInt(decodeString(byteArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, null, null).intern())
        }

        // getString resolves each id; a null id leaves that view's text null.
        tvDialogErrorTitle.text = dialogTitle?.let { getString(it) }
        tvDialogErrorSubtitle.text = dialogSubtitle?.let { getString(it) }
        btnErrorDialog.text = buttonText?.let { getString(it) }

        // Shown and focused for accessibility only after all texts are set, so the focused title
        // already carries its final text.
        tvDialogErrorTitle.apply {
            show(true)
            focusForAccessibility()
        }
    }

    private fun onConfirmClick(view: View) {
        // Dismisses before calling back, so the listener runs while the dialog is already closing.
        dismiss()
        listener?.onConfirm()
    }

    override fun onDialogDismissed() {}

    fun setListener(listener: ErrorDialogListener) {
        this.listener = listener
    }

    interface ErrorDialogListener {
        fun onConfirm()
    }
    companion object {
        /**
         * Decoding settings read by decodeString, filled once by initStringTable when the
         * companion is initialized.
         */
        private var useByteIndices: Boolean = false
        private var useCharIndices: Boolean = false
        private var charTable: CharArray = charArrayOf()
        private var charShift: Int = 0

        init {
            initStringTable()
        }

        /**
         * Sets both index-mode flags to true; since decodeString checks useByteIndices first, the
         * byte-array branch is the one taken.
         */
        private fun initStringTable() {
            useByteIndices = true
            charTable = charArrayOf()
            charShift = 181
            useCharIndices = true
        }

        // Builds a string from the character table, reading the index array back to front.
        private fun decodeString(byteIndices: ByteArray, offset: Int, charIndices: CharArray?, intIndices: IntArray?): String {
            // Every call shares DecodeState.length and DecodeState.index, so the whole decode runs
            // under DecodeState.lock to keep concurrent callers from overwriting each other's
            // counters.
            return synchronized(DecodeState.lock) {
                val table = charTable
                val shift = charShift
                if (useByteIndices) {
                    DecodeState.length = byteIndices.size
                    val chars = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output char i comes from table[byteIndices[n-1-i] + offset] with shift
                        // subtracted from its code. For example, indices [2, 5] with offset 10
                        // take table[15] first, then table[12].
                        chars[DecodeState.index] = table[byteIndices[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    // Returns from decodeString directly through the inline synchronized block, so
                    // the later branches are skipped.
                    return String(chars)
                }
                if (useCharIndices) {
                    DecodeState.length = charIndices!!.size
                    val chars = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Same scheme with char codes as indices, but the offset is subtracted
                        // instead of added.
                        chars[DecodeState.index] = table[charIndices[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(chars)
                }
                // Last branch reads int indices, again subtracting the offset.
                DecodeState.length = intIndices!!.size
                val chars = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    chars[DecodeState.index] = table[intIndices[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                String(chars)
            }
        }
    }
}
