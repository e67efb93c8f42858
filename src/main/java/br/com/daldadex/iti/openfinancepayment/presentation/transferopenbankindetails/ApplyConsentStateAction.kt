/*
 * A no-argument callback that passes the consent state captured at construction to the activity's
 * applyConsentState each time it runs.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentState

internal class ApplyConsentStateAction(
    private val activity: TransferOpenFinanceDetailsActivity,
    private val state: MakeConsentPaymentState
) : () -> Unit {
    override fun invoke() {
        activity.applyConsentState(state)
    }
}
