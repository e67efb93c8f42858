/*
 * Shows the SMS variant of the code validation screen on top of BaseCodeValidation, supplying its
 * hooks for string resource IDs, tracker page names and a screen name. When the view is created
 * the fragment asks its presenter to send a code, and the presenter is built in onPresenter from
 * fields the base class holds plus the SMS controller. The screen name comes from a private
 * decoder in the companion, which works on the shared StringCipherState and holds its lock while
 * it runs.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.sms

import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core.TrackerPageName
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.validateCode.ValidateCodeTrackerPageName
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.BaseCodeValidation
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.CodeValidationContract
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.CodeValidationPresenter
import br.com.daldadex.sdk.android.authcore.iti.SmsController
import br.com.daldadex.sdk.android.authcore.iti.ValidateCodeController
import cipher.StringCipherState

internal class SmsFragment : BaseCodeValidation() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a code is requested again each time the view is rebuilt.
        requestCode()
    }

    override fun onPresenter(): CodeValidationPresenter {
        val smsController = SmsController
        val onTokenAction = this.onTokenAction
        val transactionalFlow = this.isTransactionalFlow
        val subscriber = this.subscriber
        val phoneNumber = this.phoneNumber
        val codeView = this as CodeValidationContract.View
        // This cast throws ClassCastException at runtime if SmsController does not implement
        // ValidateCodeController; the presenter receives the phone, subscriber and flow flag as
        // the base class holds them at this moment.
        val validateCodeController = smsController as ValidateCodeController
        return CodeValidationPresenter(
            view = codeView,
            authenticationController = validateCodeController,
            onTokenAction = onTokenAction,
            subscriber = subscriber,
            isTransactionalFlow = transactionalFlow,
            phone = phoneNumber
        )
    }

    private fun requestCode() {
        mPresenter.sendCode(false)
    }

    /**
     * Each of these overrides returns a string resource ID, not text, so changing an ID changes
     * only the SMS screen's wording.
     */
    override fun onTextPhoneAccessibility(): Int {
        val text_phone_accessibility = R.string.text_phone_accessibility
        return text_phone_accessibility
    }

    override fun getListTracker(): List<TrackerPageName> {
        // Tracks the screen under both the general validate-code page and the SMS page, in that
        // order.
        val listOf = listOf(
            ValidateCodeTrackerPageName.Main,
            ValidateCodeTrackerPageName.Sms
        )
        return listOf
    }

    override fun onTextPhoneMessage(): Int {
        val text_phone = R.string.text_phone
        return text_phone
    }

    override fun onTitleTransactional(): Int {
        val title_sms = R.string.title_sms
        return title_sms
    }

    override fun onTitleTransactionalAccessibility(): Int {
        val title_sms_accessibility = R.string.title_sms_accessibility
        return title_sms_accessibility
    }

    override fun onTextErrorTitle(): Int {
        val request_sms_error_title = R.string.request_sms_error_title
        return request_sms_error_title
    }

    override fun onTextErrorMessage(): Int {
        val request_sms_error_message = R.string.request_sms_error_message
        return request_sms_error_message
    }

    override fun onTitleNonTransactional(): Int {
        val title_cellphonevalidator_sms = R.string.title_cellphonevalidator_sms
        return title_cellphonevalidator_sms
    }

    override fun onMessageAccessibilityTime(): Int {
        val text_sms_counter_message = R.string.text_sms_counter_message
        return text_sms_counter_message
    }

    override fun onSuccessMessage(): Int {
        val sms_code_success_message = R.string.sms_code_success_message
        return sms_code_success_message
    }

    override fun onTitleNonTransactionalAccessibility(): Int {
        val title_cellphonevalidator_sms_accessibility = R.string.title_cellphonevalidator_sms_accessibility
        return title_cellphonevalidator_sms_accessibility
    }

    override fun onNameScreen(): String {
        // The decoded name is interned, so equal results share one String instance.
        val str = decrypt((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3, charArrayOf()).intern()
        return str
    }

    companion object {
        /**
         * key0 and key1 enter the update of the first char of each pair, and key2 and key3 enter
         * the update of the second.
         */
        private val key0 = '\u6733'
        private val key1 = '\u154d'
        private val key2 = '\u3c76'
        private val key3 = '\ue133'

        @JvmStatic
        internal fun newInstance(): SmsFragment {
            val fragment = SmsFragment()
            return fragment
        }

        // Decodes an encoded string with a 16-round TEA-style block cipher over pairs of chars.
        private fun decrypt(length: Int, chars: CharArray): String {
            // The lock is needed because the loop position lives in the shared
            // StringCipherState.index rather than a local, so two concurrent calls would otherwise
            // move each other's index.
            return synchronized(StringCipherState.lock) {
                val result = CharArray(chars.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < chars.size) {
                    block[0] = chars[StringCipherState.index]
                    // Reads index + 1, so chars must have an even length or the last pair throws
                    // ArrayIndexOutOfBoundsException.
                    block[1] = chars[StringCipherState.index + 1]
                    // sum starts at 58224 and drops by 40503 per round (58224, 17721, -22782, and
                    // so on); toChar keeps only the low 16 bits of each result.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // Each round updates the second char first, then the first char using the
                        // just-updated second char.
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + key2.code) xor
                                ((block[0].code ushr 5) + key3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + key0.code) xor
                                ((block[1].code ushr 5) + key1.code))).toChar()
                        sum -= 40503
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars are kept, so length must not exceed chars.size.
                String(result, 0, length)
            }
        }
    }
}
