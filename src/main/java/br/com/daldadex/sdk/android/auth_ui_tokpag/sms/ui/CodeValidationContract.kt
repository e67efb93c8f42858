package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui

/** The code validation screen (SMS or WhatsApp) and its presenter. */
interface CodeValidationContract {

    interface View {
        fun successSend(isResend: Boolean, expirationTime: Int)
        fun errorSend()
        fun showLoadingView()
        fun hideLoadingView()
        fun validateCodeSuccess()
        fun showIncorrectCodeError()
    }

    interface Actions {
        fun sendCode(isResend: Boolean)
        fun validateCode(code: String)
    }
}
