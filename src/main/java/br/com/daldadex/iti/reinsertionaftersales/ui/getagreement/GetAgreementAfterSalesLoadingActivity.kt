/*
 * Shows the loading step for fetching agreements and picks the next screen from the result. It
 * watches the view model's state through observeState from the base class and records each
 * loading, error, retry and close event with the tracker. On success it opens the empty-agreements
 * screen or the follow-up screen, then closes itself.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.getagreement

import android.content.Intent
import br.com.daldadex.iti.reinsertionaftersales.domain.StateError
import br.com.daldadex.iti.reinsertionaftersales.domain.StateNetworkError
import br.com.daldadex.iti.reinsertionaftersales.domain.StateSuccess
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementsAndMessageResponse
import br.com.daldadex.iti.reinsertionaftersales.extensions.putPairExtras
import br.com.daldadex.iti.reinsertionaftersales.tracker.getagreement.GetAgreementLoadingTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup.AgreementsFollowUpActivity
import br.com.daldadex.iti.reinsertionaftersales.ui.base.loading.BaseReinsertionAfterSalesLoadingActivity
import br.com.daldadex.iti.reinsertionaftersales.ui.emptyagreements.EmptyAgreementsActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class GetAgreementAfterSalesLoadingActivity : BaseReinsertionAfterSalesLoadingActivity<AgreementsAndMessageResponse>(), KoinComponent {

    companion object

    private val viewModel: GetAgreementViewModel by inject()

    /**
     * The tracker is injected with this activity passed as its parameter.
     */
    private val tracker: GetAgreementLoadingTracker by inject { parametersOf(this) }

    /**
     * Only subscribes and records the loading event; in this class only retryAgreements asks the
     * view model to load.
     */
    override fun observeAgreements() {
        observeState(viewModel.state)
        tracker.trackLoading()
    }

    override fun retryAgreements() {
        viewModel.loadAgreements()
    }

    override fun onSuccess(
        response: StateSuccess<AgreementsAndMessageResponse>
    ) {
        // If the success state carries null data, nothing happens and this screen stays open.
        response.data?.let { navigateNext(it) }
    }

    override fun onError(
        e: StateError<AgreementsAndMessageResponse>
    ) {
        // The system-error event is recorded before the base handling runs, while onNetworkError
        // records its event after.
        tracker.trackSystemError()
        super.onError(e)
    }

    override fun onNetworkError(
        e: StateNetworkError<AgreementsAndMessageResponse>
    ) {
        super.onNetworkError(e)
        tracker.trackNoInternet()
    }

    override fun onTryAgainClick() {
        tracker.trackRetrySystemError()
        super.onTryAgainClick()
    }

    override fun onCloseClick() {
        // Closing records the retry-no-internet event, not a plain close.
        tracker.trackRetryNoInternet()
        super.onCloseClick()
    }

    private fun navigateNext(
        response: AgreementsAndMessageResponse
    ) {
        // Agreements count as empty only when the list is empty and no message is set; an empty
        // list with a message still goes to the follow-up screen.
        if (response.agreements.isEmpty() && response.message == null) {
            val intent: Intent = Intent(this, EmptyAgreementsActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, AgreementsFollowUpActivity::class.java)
            intent.putPairExtras("agreementsResponseExtra" to response)
            startActivity(intent)
        }
        // Runs after either branch, so this loading screen leaves the back stack.
        finish()
    }
}
