/*
 * Screen shown while a proposal's details are fetched. startLoading records a tracking event and
 * observes the view model's state, and loadData starts the fetch. On success the details are saved
 * in the shared provider and the agreement summary screen opens with the response attached. Each
 * error and retry handler runs the base behaviour first and then records its own tracking event.
 */
package br.com.daldadex.iti.reinsertion.ui.getproposaldetails

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.reinsertion.analytics.getproposaldetails.GetProposalDetailsTracker
import br.com.daldadex.iti.reinsertion.domain.StateError
import br.com.daldadex.iti.reinsertion.domain.StateNetworkError
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.AgreementSummaryActivity
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class GetProposalDetailsLoadingActivity : BaseReinsertionLoadingActivity<ProposalDetailsResponse>() {

    private val viewModel by inject<GetProposalDetailsLoadingViewModel>()
    /**
     * The tracker is built by Koin with this activity as its parameter, so each screen instance
     * gets its own tracker.
     */
    private val tracker by inject<GetProposalDetailsTracker> { parametersOf(this) }

    override fun startLoading() {
        tracker.trackLoadingSummary()
        // The state LiveData drives the onSuccess, onError and onNetworkError handlers below.
        observeState(viewModel.state)
    }

    override fun loadData() {
        viewModel.loadProposalDetails()
    }

    override fun onSuccess(response: StateSuccess<ProposalDetailsResponse>) {
        // The agreement conditions are written to the provider before navigation, so they are
        // stored even though the full response also travels as an extra.
        viewModel.saveDetails(response.data)
        // Inside run, this is the Intent. This activity extends BaseReinsertionLoadingActivity, so
        // the first safe cast always succeeds, and the later branches run only if openScreen
        // returns null.
        Intent(this, AgreementSummaryActivity::class.java).run {
            putPairs("proposalDetailsExtra" to response.data)
            // Navigate through the base activities when possible, else start the intent directly
            val context: Context = this@GetProposalDetailsLoadingActivity
            (context as? BaseReinsertionLoadingActivity<*>)?.openScreen(this, true)
                ?: (context as? BaseReinsertionCoreActivity)?.openScreen(this, true)
                ?: context.startActivity(this)
        }
    }

    override fun onNetworkError(response: StateNetworkError<ProposalDetailsResponse>) {
        // The base handling runs first, and only then is the connection error tracked.
        super.onNetworkError(response = response)
        tracker.trackConnectionError()
    }

    override fun onError(response: StateError<ProposalDetailsResponse>) {
        super.onError(response = response)
        tracker.trackSystemFailureError()
    }

    override fun onNetworkErrorRetry() {
        super.onNetworkErrorRetry()
        tracker.trackRetryConnectionError()
    }

    override fun onErrorRetry() {
        super.onErrorRetry()
        tracker.trackRetrySystemFailure()
    }
}
