/*
 * Shows a bottom sheet with a title, a subtitle and accept and deny buttons, using the geolocation
 * permission layout. onCreate sets the layout, and then onViewCreated focuses the title, wires
 * both buttons and fills in the texts. The fragment arguments can override those texts. Each
 * button closes the sheet before it reports the choice to an optional Listener.
 */
package br.com.daldadex.it.features.benefit

import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import cipher.StringCipherState
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.requestAccessibilityFocus

class PermissionBenefitsSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * When this is null, a button click only dismisses the sheet.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onDeny()
        fun onAccept()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLayoutResId(R.layout.dialog_permission_geolocation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvDialogGeoPermissionTitle).requestFocus()

        InstrumentationCallbacks.setOnClickListenerCalled(
            requireView().findViewById<Button>(R.id.btnDialogGeoAccept)
        ) {
            onAcceptClicked(it)
        }

        InstrumentationCallbacks.setOnClickListenerCalled(
            requireView().findViewById<Button>(R.id.btnDialogGeoDeny)
        ) {
            onDenyClicked(it)
        }

        bindTexts()
    }

    private fun bindTexts() {

        val titleTv = requireView().findViewById<TextView>(R.id.tvDialogGeoPermissionTitle)
        // The bundle key comes from decryptString and is interned. If there are no arguments, or
        // no string is stored under that key, the title falls back to the string resource. The
        // subtitle below follows the same pattern with its own key.
        titleTv.text = arguments?.getString(
            decryptString(19 + ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern()
        )
            ?: getString(R.string.benefits_geolocation_dialog_title)
        titleTv.requestAccessibilityFocus()
        val subTv = requireView().findViewById<TextView>(R.id.tvDialogGeoPermissionSubTitle)
        subTv.text = arguments?.getString(
            decryptString(21 + (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern()
        )
            ?: getString(R.string.benefits_geolocation_dialog_subtitle)
    }

    private fun onAcceptClicked(view: View) {
        // Dismisses first, so the sheet is already closing when the listener reacts.
        dismiss()
        listener?.onAccept()
    }

    private fun onDenyClicked(view: View) {
        dismiss()
        listener?.onDeny()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Key chars 0 and 1 mix into the update of block[0], and chars 2 and 3 mix into the update
         * of block[1].
         */
        private const val CIPHER_KEY_0 = '\u1d7c'
        private const val CIPHER_KEY_1 = '\u95fc'
        private const val CIPHER_KEY_2 = '\u3247'
        private const val CIPHER_KEY_3 = '\u31c2'

        // Decrypts an embedded string two chars per block with a 16-round block cipher.
        private fun decryptString(length: Int, encrypted: CharArray): String {
            // The read position lives in the shared StringCipherState.index, so the whole decode
            // holds StringCipherState.lock to stop concurrent calls from moving it.
            return synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Reads two chars per pass, so encrypted must have an even size. The result is
                // then cut to its first length chars, and length must not exceed that size.
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    var sum = 58224
                    // Each round undoes block[1] and then block[0] with shift and xor mixing, and
                    // toChar keeps only the low 16 bits. sum starts at 58224 and falls by 40503
                    // per round, giving 58224, 17721 and then -22782 for the first three rounds.
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + CIPHER_KEY_2.code) xor
                                ((block[0].code ushr 5) + CIPHER_KEY_3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + CIPHER_KEY_0.code) xor
                                ((block[1].code ushr 5) + CIPHER_KEY_1.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                String(decrypted, 0, length)
            }
        }
    }
}
