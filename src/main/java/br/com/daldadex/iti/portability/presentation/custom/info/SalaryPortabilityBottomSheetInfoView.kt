/*
 * Shows a bottom sheet dialog with a title, a subtitle and a dismiss icon. newInstance stores both
 * texts in the fragment arguments. onViewCreated binds the views, reads the texts back and wires
 * the debounced dismiss click and the accessibility labels, but only when arguments are present.
 * The subtitle uses the "subtitle" key, while the title key is produced at run time by the
 * companion's two decoding helpers. View references live in nullable fields from onViewCreated
 * until onDestroyView clears them.
 */
package br.com.daldadex.iti.portability.presentation.custom.info

import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clearAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.ids.components.IdsText
import com.elrerix.ititextviewicon.ItiTextViewIcon

import decryption.DecodeState2
import decryption.StringDecryptor

import kotlin.math.sign

internal class SalaryPortabilityBottomSheetInfoView : BottomSheetDialogFragment(),
    SalaryPortabilityKoinComponent {

    private var titleView: AppCompatTextView? = null
    private var subtitleView: IdsText? = null
    private var dismissIcon: ItiTextViewIcon? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // configureBottomSheet reads only the dialog, not the inflated view, so it can run before
        // the view is returned.
        val view = inflater.inflate(R.layout.salary_portability_bottom_sheet_info_view, container, false)
        configureBottomSheet()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // With no arguments, nothing is bound and the dismiss icon gets no click listener; the
        // texts stay as the layout defines them.
        arguments?.let {
            // The title key comes from decryptString. Its seed evaluates to 1, because
            // convertQuartSecToDecDegrees(0) is 0.0 and its sign is 0. A missing value for either
            // key falls back to emptyString().
            bindText(
                it.getString(
                    decryptString(
                        1 - CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt(),
                        charArrayOf()
                    ).intern(),
                    emptyString()
                ),
                it.getString(SUBTITLE_KEY, emptyString())
            )
            setupDismissListener()
            setupAccessibility()
        }
    }

    /**
     * The dismiss icon is announced as a button with the back-button label, and accessibility is
     * cleared on the title.
     */
    private fun setupAccessibility() {
        dismissIcon?.setAccessibility(
            text = getString(R.string.salary_portability_accessibility_back_button),
            buttonNameViewAccessibility = "android.widget.Button",
        )
        titleView?.clearAccessibility()
    }

    private fun setupDismissListener() {
        dismissIcon?.setDebouncedClickListener { dismiss() }
    }

    /**
     * Both assignments are null-safe, so a call made before bindViews changes nothing.
     */
    private fun bindText(title: String?, subtitle: String?) {
        titleView?.text = title
        subtitleView?.text = subtitle
    }

    /**
     * A field stays null if its id is absent from the layout, and every later use goes through ?.
     * so it is skipped.
     */
    private fun bindViews(view: View): View {
        titleView =
            view.findViewById(R.id.salaryPortability_bottomSheet_info_title)
        subtitleView =
            view.findViewById(R.id.salaryPortability_bottomSheet_info_subtitle)
        dismissIcon =
            view.findViewById(R.id.salary_portability_bottomSheet_info_dismiss)
        return view
    }

    /**
     * The is check covers both a null dialog and a non-BottomSheetDialog, and either case leaves
     * the default behavior. Otherwise the behavior is set to state 3 and made hideable with
     * skipCollapsed, so hiding does not stop at the collapsed state.
     */
    private fun configureBottomSheet() {
        dialog.let { dialog ->
            if (dialog is BottomSheetDialog) {
                val behavior = dialog.behavior
                behavior?.apply {
                    state = 3
                    skipCollapsed = true
                    isHideable = true
                }
            }
        }
    }

    private fun clearViews() {
        titleView = null
        subtitleView = null
        dismissIcon = null
    }

    /**
     * Clearing after super drops the references to the destroyed view hierarchy, so they are not
     * held while the fragment instance lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        /**
         * This key is used only by decryptString and is assigned in the init block when the
         * companion is initialized.
         */
        private var decodeKey = 0L

        init {
            decodeKey = -4482397578005674573L
        }

        private const val SUBTITLE_KEY = "subtitle"

        fun newInstance(
            title: String,
            subTitle: String
        ): SalaryPortabilityBottomSheetInfoView {
            return SalaryPortabilityBottomSheetInfoView().apply {
                arguments = Bundle().apply {
                    // The title key's length is 5 minus (getScrollDefaultDelay() shr 16). For any
                    // delay below 65536 ms the shift gives 0, so the length is 5. The offset and
                    // the mask also come from platform calls, and the result is interned.
                    putString(
                        Decoder.decodeString(
                            5 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            TextUtils.getOffsetAfter("", 0),
                            View.getDefaultSize(0, 0).toChar()
                        ).intern(),
                        title
                    )
                    putString(SUBTITLE_KEY, subTitle)
                }
            }
        }

        // Decrypts an encrypted string constant; the first four chars of the expanded buffer are the key block.
        private fun decryptString(seed: Int, data: CharArray): String = synchronized(StringDecryptor.lock) {
            // Each char from index 4 on is XORed with the key-block char at index % 4 and with
            // (index - 4) * decodeKey, then truncated to a Char. For example, index 5 uses
            // chars[1] and 1 * decodeKey. The loop counters are shared fields of StringDecryptor,
            // so they must be used only under its lock.
            val chars = StringDecryptor.prepare(decodeKey, data, seed)
            StringDecryptor.index = 4
            while (StringDecryptor.index < chars.size) {
                StringDecryptor.position = StringDecryptor.index - 4
                chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong() xor
                    chars[StringDecryptor.index % 4].code.toLong() xor
                    (StringDecryptor.position * decodeKey)).toInt().toChar()
                StringDecryptor.index++
            }
            String(chars, 4, chars.size - 4)
        }
    }

    // Decrypts string constants from a shared character table.
    private object Decoder {
        private var decodeChars = charArrayOf()
        private var decodeKey = -7118267627584856947L

        /**
         * Output char i is decodeChars[i + offset] xor (i * decodeKey) xor mask, truncated to 16
         * bits. This requires offset + length to be at most the table size. The counter lives in
         * DecodeState2, which is why the lock is held.
         */
        fun decodeString(length: Int, offset: Int, mask: Char): String = synchronized(DecodeState2.lock) {
            val chars = CharArray(length)
            DecodeState2.index = 0
            while (DecodeState2.index < length) {
                chars[DecodeState2.index] = (decodeChars[DecodeState2.index + offset].code.toLong() xor
                    (DecodeState2.index * decodeKey) xor mask.code.toLong()).toInt().toChar()
                DecodeState2.index++
            }
            String(chars)
        }
    }
}
