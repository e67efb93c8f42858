/*
 * A no-argument callback that asks the activity's view model to cancel the current consent
 * payment.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import br.com.daldadex.iti.openfinancepayment.data.dto.request.CancelConsentPayment

internal class CancelConsentAction(
    private val activity: TransferOpenFinanceDetailsActivity
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.setStatusCode(1)
        // The consent id is passed both as its own argument and inside the CancelConsentPayment
        // request body.
        viewModel.fetchCancelConsentPayment(
            activity.transferId,
            activity.consentId,
            CancelConsentPayment(activity.consentId)
        )
    }
}
