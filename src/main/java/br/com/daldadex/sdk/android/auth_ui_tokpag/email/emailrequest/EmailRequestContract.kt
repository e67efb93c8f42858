/*
 * Pairs the view callbacks for a loading state and a success or failure result with one action
 * that requests a code for an email address.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.email.emailrequest

interface EmailRequestContract {

    interface View{
        fun showSuccessEmailRequest(expirationTime : Int?)
        fun showFailedEmailRequest()
        fun showLoadingView()
        fun hideLoadingView()
    }
    interface Actions{
        fun requestEmailCode(emailAddress: String)
    }
}
