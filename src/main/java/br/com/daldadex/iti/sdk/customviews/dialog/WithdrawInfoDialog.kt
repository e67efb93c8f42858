/*
 * Shows a bottom-sheet dialog about a withdrawal, built from fragment arguments. onCreate reads
 * string resource ids, amounts, flags and analytics names from the arguments Bundle into fields,
 * resolves them to text and fires an analytics event. onViewCreated then pushes those fields into
 * the layout and shows only the parts that were supplied. The companion holds the Bundle keys and
 * a string decoder whose position is shared, lock-guarded state in StringCipherState.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.InitCustomViews
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityLabel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import crypto.StringCipherState

class WithdrawInfoDialog : BaseBottomSheetDialogFragment() {

    /**
     * Starts non-null, so even without arguments the title branch in onViewCreated runs and shows
     * the title view with empty text.
     */
    private var titleText: String? = ""
    private var messageText: String? = null
    private var tipMessage: String? = null
    /**
     * Nullable, but it starts false and getBoolean returns false for a missing key, so the balance
     * block in onViewCreated always runs and this value only sets visibility.
     */
    private var showBalance: Boolean? = false
    private var buttonText: String = ""
    private var itiBalance: Double? = 0.0
    private var imageResId: Int = 0
    private var sectionName: String? = null
    private var infoPageName: String? = null
    private var balanceLabel: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_error_response)
        arguments?.let { data ->
            this.titleText = getString(data.getInt(ERROR_RESPONSE_TITLE_KEY))
            // The message is a format string that takes the tax balance, currency-formatted, as
            // its argument. It is built only when both keys exist; otherwise messageText stays
            // null and the message view is left untouched.
            if (data.containsKey(ERROR_RESPONSE_MESSAGE_KEY) && data.containsKey(TAX_BALANCE)) {
                this.messageText = getString(
                    data.getInt(ERROR_RESPONSE_MESSAGE_KEY),
                    data.getDouble(TAX_BALANCE).formatCurrency()
                )
            }
            if (data.containsKey(ERROR_TIP_MESSAGE_KEY)) {
                this.tipMessage = getString(data.getInt(ERROR_TIP_MESSAGE_KEY))
            }
            // Missing keys fall back to defaults here: getBoolean gives false, getDouble gives
            // 0.0, and the button text and image use the default resources passed in.
            this.showBalance = data.getBoolean(SHOW_BALANCE)
            this.buttonText = getString(data.getInt(ERROR_RESPONSE_BUTTON_KEY, R.string.got_it))
            this.itiBalance = data.getDouble(ITI_BALANCE)
            this.imageResId = data.getInt(IMAGE_KEY, R.drawable.ic_without_balance)
            this.sectionName = data.getString(SECTION_NAME_KEY)
            this.infoPageName = data.getString(INFO_PAGE_NAME_KEY)
        }
        this.balanceLabel = getString(R.string.withdrawal_balance)
        // Runs on every onCreate, so recreating the fragment tracks the event again.
        sendAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.imgSystemErrorResponse).setImageResource(imageResId)
        titleText?.let { title ->
            requireView().findViewById<TextView>(R.id.tvDialogSystemErrorResponseTitle).setVisible(true)
            requireView().findViewById<TextView>(R.id.tvDialogSystemErrorResponseTitle).text = title
        }
        // The spoken description differs from the shown text only in that each newline is replaced
        // by the string from decryptString. The title is marked as an accessibility heading only
        // when a message exists.
        messageText?.let {
            requireView().findViewById<TextView>(R.id.tvDialogSystemErrorResponseMessage).setVisible(true)
            requireView().findViewById<TextView>(R.id.tvDialogSystemErrorResponseMessage)
                .contentDescription = it.replace("\n", decryptString(1 - Color.argb(0, 0, 0, 0), charArrayOf()).intern())
            requireView().findViewById<TextView>(R.id.tvDialogSystemErrorResponseMessage).text = it
            requireView().findViewById<TextView>(R.id.tvDialogSystemErrorResponseTitle).setAccessibilityHeading()
        }
        tipMessage?.let { tip ->
            requireView().findViewById<View>(R.id.iconLamp).setVisible(true)
            requireView().findViewById<TextView>(R.id.tvErrorTip).apply {
                setVisible(true)
                text = tip
            }
        }
        // Text and label are always written; the flag only toggles the balance text and its money
        // icon together through setBalanceVisible.
        showBalance?.let {
            requireView().findViewById<TextView>(R.id.tvBalanceIti).text =
                "$balanceLabel  ${itiBalance?.formatCurrency()}"
            requireView().findViewById<TextView>(R.id.tvBalanceIti).applyBalanceText()
            setBalanceVisible(it)
        }
        requireView().findViewById<Button>(R.id.btnSystemErrorResponse).text = buttonText
        requireView().findViewById<Button>(R.id.btnSystemErrorResponse).setOnClickListener { dismissDialog() }
    }

    private fun TextView.applyBalanceText() {
        // Built separately from the visible text, with one space between label and amount where
        // the visible text has two.
        val description = "$balanceLabel ${itiBalance?.formatCurrency()}"
        setAccessibilityLabel(false, description)
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun setBalanceVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.tvBalanceIti).setVisible(visible)
        requireView().findViewById<View>(R.id.iconMoney).setVisible(visible)
    }

    private fun sendAnalytics() {
        // Both names are required; if either is missing, no event is tracked.
        val sectionName = sectionName ?: return
        val pageName = infoPageName ?: return
        InitCustomViews.instance.analytics().trackEvent(sectionName, pageName)
    }

    override fun onDialogDismissed() {
    }

    companion object {
        private const val ERROR_RESPONSE_TITLE_KEY = "ErrorResponseTitleKey"
        private const val ERROR_RESPONSE_MESSAGE_KEY = "ErrorResponseMessageKey"
        private const val ERROR_TIP_MESSAGE_KEY = "ErrorTipMessageKey"
        private const val TAX_BALANCE = "TaxBalance"
        private const val ERROR_RESPONSE_BUTTON_KEY = "ErrorResponseMessageButton"
        private const val ITI_BALANCE = "ItiBalance"
        private const val SHOW_BALANCE = "ShowBalance"
        private const val IMAGE_KEY = "ImageKey"
        private const val SECTION_NAME_KEY = "SectionName"
        private const val INFO_PAGE_NAME_KEY = "InfoPageName"

        private const val KEY_0 = '\ub445'
        private const val KEY_1 = '\u5775'
        private const val KEY_2 = '\u0de1'
        private const val KEY_3 = '\u3980'

        // Reverses the block cipher applied to encoded string literals
        private fun decryptString(length: Int, encoded: CharArray): String {
            // The read position lives in shared StringCipherState, so the whole decode holds its
            // lock; without it, concurrent callers would move each other's index.
            synchronized(StringCipherState.lock) {
                val decoded = CharArray(encoded.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Consumes two chars per step, so encoded must have an even length.
                while (StringCipherState.index < encoded.size) {
                    block[0] = encoded[StringCipherState.index]
                    block[1] = encoded[StringCipherState.index + 1]
                    var sum = 58224
                    // Each of the 16 rounds first rewrites the second char from the first, then
                    // the first from the new second. Each update mixes the running sum with two
                    // key chars, and sum drops by a fixed step after every round.
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + KEY_2.code) xor
                            ((block[0].code ushr 5) + KEY_3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + KEY_0.code) xor
                            ((block[1].code ushr 5) + KEY_1.code))).toChar()
                        sum -= 40503
                    }
                    decoded[StringCipherState.index] = block[0]
                    decoded[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars are returned; any decoded chars beyond that are
                // dropped.
                return String(decoded, 0, length)
            }
        }
    }
}
