/*
 * Shows a bottom sheet that asks the user to confirm a permission step. Its title and subtitle
 * come from the fragment arguments when present and from string resources otherwise. onCreate sets
 * the layout id, and onViewCreated then wires the confirm button and fills the texts. A host
 * registers a PermissionListener, and each confirm click dismisses the sheet before notifying it.
 * The argument keys come from the companion's decode routine, which runs under a lock.
 */
package com.daldadex.iti.features.onboarding.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.daldadex.iti.core.extensions.autoDescription
import com.daldadex.iti.core.extensions.description
import com.daldadex.iti.core.extensions.setItemVisible
import com.daldadex.iti.features.onboarding.R
import o.DecodeState6

class PermissionBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Not saved with the fragment, so after recreation a click notifies nobody until
     * setPermissionListener is called again.
     */
    private var listener: PermissionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_permission)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btnDialogPermission).setOnClickListener {
            onConfirmClick()
        }

        setupTexts()
    }

    private fun onConfirmClick() {
        // Dismissing comes before the callback; with no listener set, the click only closes the
        // sheet.
        dismiss()
        listener?.onConfirmed()
    }

    private fun setupTexts() {
        val titleTextView = requireView().findViewById<TextView>(R.id.tvDialogPermissionTitle)
        // The argument string is used when the key is present and non-null; otherwise the default
        // resource title is shown.
        titleTextView.text = arguments?.getString(
            decode((105 - Color.red(0)).toByte(), charArrayOf(), View.resolveSize(0, 0) + 18).intern()
        ) ?: getString(R.string.tv_permission_dialog_title)
        titleTextView.description()
        val contentSubtitleTextView = requireView().findViewById<TextView>(R.id.tvDialogPermissionSubTitle)
        // Any arguments bundle takes this branch, even one without the subtitle key, because run
        // returns a non-null Unit. The default subtitle and its content description are applied
        // only when no arguments exist.
        arguments?.run {
            contentSubtitleTextView.text = getString(
                decode((View.MeasureSpec.getMode(0) + 124).toByte(), charArrayOf(), KeyEvent.keyCodeFromString("") + 21).intern()
            )
        } ?: run {
            contentSubtitleTextView.text = getString(R.string.tv_permission_dialog_subtitle)
            contentSubtitleTextView.contentDescription = getString(R.string.tv_permission_dialog_subtitle).autoDescription()
        }
        // Visible when there are no arguments. If a bundle lacks the key, Bundle.getBoolean
        // returns false and the subtitle is hidden.
        contentSubtitleTextView.setItemVisible(arguments?.getBoolean("keySubtitleIsVisible") ?: true)
    }

    fun setPermissionListener(listener: PermissionListener) {
        this.listener = listener
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface PermissionListener {
        fun onConfirmed()
    }

    companion object {
        /**
         * Substitution grid that decode reads row by row; it must hold at least width squared
         * chars for every index to be in range.
         */
        private var cipherTable: CharArray = charArrayOf()
        /**
         * Side length of the grid: code 4 gives a 4 by 4 grid with indices 0 to 15.
         */
        private var cipherWidth: Char = '\u0004'

        // Decodes an obfuscated string: pairwise table substitution followed by an XOR mask.
        private fun decode(shift: Byte, encoded: CharArray, length: Int): String {
            // Every intermediate value lives in DecodeState6 fields, so the lock stops concurrent
            // calls from overwriting each other's position and pair values.
            return synchronized(DecodeState6.lock) {
                val table = cipherTable
                val width = cipherWidth.code
                val decoded = CharArray(length)
                val pairLength: Int
                // With an odd length, the last char is only shifted and not looked up; for length
                // 5, pairs start at 0 and 2 and index 4 is shifted.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    decoded[pairLength] = (encoded[pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    DecodeState6.position = 0
                    while (DecodeState6.position < pairLength) {
                        DecodeState6.first = encoded[DecodeState6.position].code
                        DecodeState6.second = encoded[DecodeState6.position + 1].code
                        if (DecodeState6.first == DecodeState6.second) {
                            decoded[DecodeState6.position] = (DecodeState6.first - shift).toChar()
                            decoded[DecodeState6.position + 1] = (DecodeState6.second - shift).toChar()
                        } else {
                            DecodeState6.firstRow = DecodeState6.first / width
                            DecodeState6.firstColumn = DecodeState6.first % width
                            DecodeState6.secondRow = DecodeState6.second / width
                            DecodeState6.secondColumn = DecodeState6.second % width
                            // Same column: both rows move up one with wrap-around. With width 4,
                            // row 0 becomes (0+3)%4 = 3.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                val firstIndex = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                decoded[DecodeState6.position] = table[firstIndex]
                                decoded[DecodeState6.position + 1] = table[secondIndex]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                val firstIndex = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                decoded[DecodeState6.position] = table[firstIndex]
                                decoded[DecodeState6.position + 1] = table[secondIndex]
                            } else {
                                val firstIndex = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                val secondIndex = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                decoded[DecodeState6.position] = table[firstIndex]
                                decoded[DecodeState6.position + 1] = table[secondIndex]
                            }
                        }
                        DecodeState6.position += 2
                    }
                }
                // The mask is applied last to every char, including the unpaired tail and the
                // equal-pair chars.
                for (index in 0 until length) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                String(decoded)
            }
        }
    }

}
