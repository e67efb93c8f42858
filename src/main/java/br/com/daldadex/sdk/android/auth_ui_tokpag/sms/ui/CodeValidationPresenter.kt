package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui

import br.com.daldadex.sdk.android.authcore.BaseDialog
import br.com.daldadex.sdk.android.authcore.iti.SmsController
import br.com.daldadex.sdk.android.authcore.iti.ValidateCodeController
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.iti.model.UserCellPhoneDTO
import br.com.daldadex.sdk.android.authcore.iti.model.ValidateCodeResponseDTO
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber

/**
 * Sends the validation code and validates the typed one through [authenticationController]. In the
 * transactional flow the code authenticates a transaction (its answer goes to [onTokenAction] or
 * [subscriber]); otherwise it proves that [phone] belongs to the user.
 */
class CodeValidationPresenter(
    val view: CodeValidationContract.View,
    private val authenticationController: ValidateCodeController,
    val onTokenAction: BaseDialog.OnTokenAction?,
    val subscriber: AuthenticatorSubscriber<AuthenticationResult>?,
    private val isTransactionalFlow: Boolean,
    private val phone: String?
) : CodeValidationContract.Actions {

    override fun sendCode(isResend: Boolean) {
        val request = if (isTransactionalFlow) {
            authenticationController.sendCodeValidator()
        } else {
            authenticationController.sendCode(userCellPhone(phone.orEmpty()))
        }
        request.subscribe(SendCodeObserver(this, isResend))
    }

    override fun validateCode(code: String) {
        view.showLoadingView()
        if (isTransactionalFlow) {
            authenticationController.validateCodeValidator(code).subscribe(ValidateTransactionObserver(this))
        } else {
            authenticationController.validateCode(code).subscribe(ValidateObserver(this))
        }
    }

    /** Whether the answer of sending the code says it was sent. */
    fun isResponseValidate(responseDTO: ValidateCodeResponseDTO?): Boolean =
        responseDTO != null && responseDTO.statusCode == STATUS_CODE_SENT

    fun onSubscriberSuccess() {
        val type = if (authenticationController === SmsController) {
            AuthenticationResult.TYPE_SMS
        } else {
            AuthenticationResult.TYPE_WHATSAPP
        }
        subscriber?.onSuccess(AuthenticationResult(AuthenticationResult.RESULT_SUCCESS, type))
    }

    companion object {
        private const val STATUS_CODE_SENT = 200
        private const val NUMBER_LENGTH = 9
        private const val AREA_CODE_LENGTH = 2
        private const val DEFAULT_COUNTRY_CODE = "55"

        /** Splits a phone number (country code optional) into country code, area code and number. */
        internal fun userCellPhone(phone: String): UserCellPhoneDTO {
            val digits = phone.filter { it.isDigit() }
            val number = digits.takeLast(NUMBER_LENGTH)
            val rest = digits.dropLast(number.length)
            val areaCode = rest.takeLast(AREA_CODE_LENGTH)
            val countryCode = rest.dropLast(areaCode.length).ifEmpty { DEFAULT_COUNTRY_CODE }
            return UserCellPhoneDTO(countryCode, areaCode, number)
        }
    }
}
