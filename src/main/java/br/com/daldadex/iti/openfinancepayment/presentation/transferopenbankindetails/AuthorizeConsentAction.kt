/*
 * A no-argument callback that forwards each invocation to the activity's authorizeConsent method.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

internal class AuthorizeConsentAction(private val activity: TransferOpenFinanceDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.authorizeConsent()
    }
}
