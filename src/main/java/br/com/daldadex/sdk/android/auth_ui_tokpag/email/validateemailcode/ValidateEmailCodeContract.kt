/*
 * Defines the callbacks a code-validation screen must offer and the single action that submits an
 * entered code for checking.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.email.validateemailcode

interface ValidateEmailCodeContract {

    interface View{
        fun dismissDialogOnSuccess()
        fun showExpiredCodeError()
        fun showIncorrectCodeError()
        fun dismissDialogOnFailure()
        fun showLoadingView()
        fun hideLoadingView()
    }

    interface Actions{
        fun validateEmailCode(code: String)
    }
}
