package br.com.daldadex.iti.reinsertion.ui.createrenegotiation

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.domain.StateError
import br.com.daldadex.iti.reinsertion.domain.StateNetworkError
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.response.RenegotiationAttemptStatus
import br.com.daldadex.iti.reinsertion.domain.model.response.RenegotiationIntentionResponse
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.finish.FinishFlowActivity
import br.com.daldadex.iti.reinsertion.ui.followup.ReinsertionFollowUpActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import org.koin.core.component.inject

/**
 * Loading screen that asks the view model to create a renegotiation intention and routes on the
 * result. startLoading subscribes to the view model's state LiveData through observeState, and
 * loadData triggers the request whose outcome arrives there. A success counts only when its
 * attempt status matches Confirmed; the app then opens either the follow-up screen or the finish
 * flow, depending on the view model. Every error and retry override first runs the base handling,
 * then logs an analytics event.
 */
class CreateRenegotiationLoadingActivity : BaseReinsertionLoadingActivity<RenegotiationIntentionResponse>() {

    private val viewModel: CreateRenegotiationViewModel by inject()
    private val reinsertionTracker: ReinsertionTracker by inject()

    override fun startLoading() {
        observeState(viewModel.getStateLiveData())
        reinsertionTracker.showAgreementSummaryLoading()
    }

    override fun loadData() {
        viewModel.createRenegotiationIntention()
    }

    /**
     * A response that arrives as a success but lacks the Confirmed status is rerouted into this
     * class's onError. The base error handling then runs, and the system-error event is logged
     * too.
     */
    override fun onSuccess(response: StateSuccess<RenegotiationIntentionResponse>) {
        if (response.data.attemptStatus == RenegotiationAttemptStatus.Confirmed.status) {
            routeAfterSuccess(response)
        } else {
            onError(StateError(Failure.NoActionFailure))
        }
    }

    /**
     * The view model's canRenegotiate decides the destination: true opens follow-up with the
     * summary, false opens the finish flow.
     */
    private fun routeAfterSuccess(response: StateSuccess<RenegotiationIntentionResponse>) {
        if (viewModel.canRenegotiate()) {
            openFollowUp(response)
        } else {
            openFinishFlow()
        }
    }

    /**
     * super runs first so the base shows its network-error handling before the no-internet event
     * is tracked.
     */
    override fun onNetworkError(response: StateNetworkError<RenegotiationIntentionResponse>) {
        super.onNetworkError(response)
        reinsertionTracker.showNoInternetError()
    }

    override fun onError(response: StateError<RenegotiationIntentionResponse>) {
        super.onError(response)
        reinsertionTracker.agreementSummarySystemError()
    }

    override fun onNetworkErrorRetry() {
        super.onNetworkErrorRetry()
        reinsertionTracker.retryNoInternet()
    }

    override fun onErrorRetry() {
        super.onErrorRetry()
        reinsertionTracker.retryAgreementSummarySystemError()
    }

    /**
     * The response data goes to the view model before navigation, and nothing is passed to the
     * follow-up screen through the intent here.
     */
    private fun openFollowUp(response: StateSuccess<RenegotiationIntentionResponse>) {
        viewModel.publishSummary(response.data)

        val context: Context = this
        val intent = Intent(context, ReinsertionFollowUpActivity::class.java)
        intent.putPairs()
        // Let the base activities start the screen and finish the current one; otherwise start it directly
        (context as? BaseReinsertionLoadingActivity<*>)?.openScreen(intent, true)
            ?: (context as? BaseReinsertionCoreActivity)?.openScreen(intent, true)
            ?: context.startActivity(intent)
    }

    /**
     * Same navigation as openFollowUp, but nothing is published to the view model first.
     */
    private fun openFinishFlow() {
        val context: Context = this
        val intent = Intent(context, FinishFlowActivity::class.java)
        intent.putPairs()
        (context as? BaseReinsertionLoadingActivity<*>)?.openScreen(intent, true)
            ?: (context as? BaseReinsertionCoreActivity)?.openScreen(intent, true)
            ?: context.startActivity(intent)
    }

}
