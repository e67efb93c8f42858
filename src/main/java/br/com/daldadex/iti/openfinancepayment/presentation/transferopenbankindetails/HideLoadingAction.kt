/*
 * A no-argument callback that ends the activity's processing state by calling
 * setProcessing(false).
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

internal class HideLoadingAction(private val activity: TransferOpenFinanceDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.setProcessing(false)
    }
}
