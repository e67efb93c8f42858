package br.com.daldadex.sdk.android.auth_ui_tokpag.login

/** The password logon screen (its keyboard and the password's outcomes) and its presenter. */
interface LoginContract {

    interface View {
        fun hideLoading()
        fun onValidationSuccess()
        fun onPasswordBlocked()
        fun onAccountBlocked()
        fun onLoginPasswordFirstError()
        fun onLoginPasswordSecondError()
        fun showGenericError()
    }

    interface Actions {
        fun retrieveKeyboardKeys(keyboard: String?)
        fun requestKeyboard()
        fun validatePassword(password: String?)
        fun callCheckPasswordStatus(e: Throwable?)
    }
}
