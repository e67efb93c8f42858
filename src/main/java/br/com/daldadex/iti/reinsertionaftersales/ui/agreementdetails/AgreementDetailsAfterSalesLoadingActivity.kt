/*
 * Loading screen that fetches an agreement's details and closes once they arrive. It reads the
 * agreement from the intent extra and lazily derives its id and debt owner, which retryAgreements
 * passes to the view model. observeAgreements hands the view model's state to the inherited
 * observeState. A success that carries data is stored through putResponse with the provider before
 * the activity finishes. Loading, network errors and closing are also reported to the tracker.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementdetails

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.StateNetworkError
import br.com.daldadex.iti.reinsertionaftersales.domain.StateSuccess
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementResponse
import br.com.daldadex.iti.reinsertionaftersales.extensions.putResponse
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementDetails.AgreementDetailsLoadingTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.base.loading.BaseReinsertionAfterSalesLoadingActivity

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class AgreementDetailsAfterSalesLoadingActivity :
    BaseReinsertionAfterSalesLoadingActivity<AgreementDetailsResponse>() {

    private val viewModel by inject<AgreementDetailsViewModel>()

    /**
     * The tracker receives this activity as its Koin parameter.
     */
    private val tracker by inject<AgreementDetailsLoadingTracker> { parametersOf(this) }

    private val provider by inject<ReinsertionAfterSalesProvider>()

    companion object {
    }

    private val agreement: AgreementResponse? by lazy {
        intent.getParcelableExtra<AgreementResponse>("agreementExtra")
    }

    private val agreementId: String by lazy {
        // If the extra is missing, the id becomes an empty string and the request is still built.
        agreement?.agreementId.orEmpty()
    }

    private val agreementDebtOwner: String by lazy {
        agreement?.debtOwner.orEmpty()
    }

    override fun observeAgreements() {
        observeState(viewModel.state)
        tracker.trackScreenLoaded()
    }

    override fun retryAgreements() {
        viewModel.loadAgreementDetails(agreementId, agreementDebtOwner)
    }

    override fun onSuccess(response: StateSuccess<AgreementDetailsResponse>) {
        // If data is null, nothing is stored and the activity stays open.
        response.data?.let { finishWithResponse(it) }
    }

    override fun onNetworkError(e: StateNetworkError<AgreementDetailsResponse>) {
        super.onNetworkError(e)
        tracker.trackNoInternetError()
    }

    override fun onCloseClick() {
        // The retry event is tracked before the inherited close handling runs.
        tracker.trackRetryInternetError()
        super.onCloseClick()
    }

    private fun finishWithResponse(response: AgreementDetailsResponse) {
        // The response is handed over before finish so it is already in place when this screen
        // ends.
        putResponse(response, provider)
        finish()
    }
}
