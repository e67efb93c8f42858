/*
 * Shows a loading screen that fetches sections and messages, then picks the next screen from the
 * result. Control runs from startLoading, which observes the view model's renegotiations state,
 * through loadData, which triggers the fetch, into the base class's success or error callbacks. A
 * success then asks the view model whether this is the first access and waits on that second state
 * before routing. The response travels on to the chosen screen as an intent extra. The flow type
 * read from the launching intent decides between offers and home.
 */
package br.com.daldadex.iti.reinsertion.ui.getrenegotiations

import android.content.Context
import android.content.Intent

import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.domain.StateError
import br.com.daldadex.iti.reinsertion.domain.StateNetworkError
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.home.RenegotiationHomeActivity
import br.com.daldadex.iti.reinsertion.ui.offers.RenegotiationOffersActivity
import br.com.daldadex.iti.reinsertion.ui.onboarding.FirstAccessOnboardingActivity
import br.com.daldadex.iti.reinsertion.util.extensions.observeData
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import org.koin.core.component.inject

/**
 * Loading screen that fetches renegotiations via [GetRenegotiationsLoadingViewModel].
 * On success it opens [FirstAccessOnboardingActivity] on first access; otherwise it
 * navigates to [RenegotiationOffersActivity] when the `OFFERS` flow type is present,
 * or to [RenegotiationHomeActivity] otherwise.
 */
class GetRenegotiationsLoadingActivity : BaseReinsertionLoadingActivity<SectionsAndMessagesResponse>() {

    private val viewModel: GetRenegotiationsLoadingViewModel by inject()
    private val tracker: ReinsertionTracker by inject()
    /**
     * Read once, on first use. When the launcher omitted the extra it stays null, which never
     * equals FLOW_TYPE_OFFERS, so routing goes to home.
     */
    private val flowType: String? by lazy { intent.getStringExtra(FLOW_TYPE_EXTRA) }

    override fun startLoading() {
        // Observation is registered here, before the tracking call; the fetch itself is left to
        // loadData.
        observeState(viewModel.renegotiations)
        tracker.showHomeLoading()
    }

    override fun loadData() {
        viewModel.getDebtsAndMessages()
    }

    override fun onSuccess(response: StateSuccess<SectionsAndMessagesResponse>) {
        // The fetched response is captured by the observer below, so it can be handed on once the
        // first-access answer arrives.
        viewModel.isFirstAccess()
        observeFirstAccessState(response.data)
    }

    override fun onNetworkError(response: StateNetworkError<SectionsAndMessagesResponse>) {
        super.onNetworkError(response)
        tracker.showNoInternetError()
    }

    override fun onError(response: StateError<SectionsAndMessagesResponse>) {
        super.onError(response)
        tracker.homeSystemError()
    }

    /**
     * Tracking runs before super, so the retry event is logged before the base class retries; the
     * error handlers above log after super instead.
     */
    override fun onNetworkErrorRetry() {
        tracker.retryInternetError()
        super.onNetworkErrorRetry()
    }

    override fun onErrorRetry() {
        tracker.retryHomeSystemError()
        super.onErrorRetry()
    }

    private fun observeFirstAccessState(response: SectionsAndMessagesResponse) {
        // A null first-access value counts as false through == true. A failed lookup also routes
        // as not first access, so an error here still leads to offers or home. Other states, such
        // as loading, are ignored.
        viewModel.firstAccess.observeData(this) { state ->
            when (state) {
                is StateSuccess -> routeByFirstAccess(response, state.data == true)
                is StateError -> routeByFirstAccess(response, firstAccess = false)
                else -> Unit
            }
        }
    }

    private fun routeByFirstAccess(response: SectionsAndMessagesResponse, firstAccess: Boolean) {
        if (firstAccess) {
            navigateToOnboarding(response)
        } else {
            navigateByFlow(response)
        }
    }

    private fun navigateByFlow(response: SectionsAndMessagesResponse) {
        if (flowType == FLOW_TYPE_OFFERS) {
            navigateToOffers(response)
        } else {
            navigateToHome(response)
        }
    }

    private fun navigateToOnboarding(response: SectionsAndMessagesResponse) {
        // Onboarding is marked as seen only after it is started, so later launches skip it. finish
        // removes this loading screen, which the offers and home paths do not do here.
        startWithResponse<FirstAccessOnboardingActivity>(response, false)
        viewModel.setNotFirstAccess()
        finish()
    }

    private fun navigateToOffers(response: SectionsAndMessagesResponse) {
        startWithResponse<RenegotiationOffersActivity>(response, true)
    }

    private fun navigateToHome(response: SectionsAndMessagesResponse) {
        startWithResponse<RenegotiationHomeActivity>(response, true)
    }

    // Starts T through the base activities' navigation when available, else through the plain context.
    private inline fun <reified T : Any> startWithResponse(response: SectionsAndMessagesResponse, flag: Boolean) {
        val context: Context = this
        val intent = Intent(context, T::class.java)
        intent.putPairs(SECTIONS_AND_MESSAGES_EXTRA to response)
        // This activity extends BaseReinsertionLoadingActivity, so here the first cast succeeds
        // and the loading base's openScreen performs the start.
        val loadingActivity = context as? BaseReinsertionLoadingActivity<*>
        val coreActivity = context as? BaseReinsertionCoreActivity
        when {
            loadingActivity != null -> loadingActivity.openScreen(intent, flag)
            coreActivity != null -> coreActivity.openScreen(intent, flag)
            else -> context.startActivity(intent)
        }
    }

    companion object {
        private const val FLOW_TYPE_EXTRA = "flowTypeExtra"
        private const val FLOW_TYPE_OFFERS = "OFFERS"
        private const val SECTIONS_AND_MESSAGES_EXTRA = "sectionsAndMessagesExtra"

        /**
         * Callers must pass a flow type. The exact string "OFFERS" leads to the offers screen; any
         * other value leads to home.
         */
        fun createIntent(context: Context, flowType: String): Intent {
            return Intent(context, GetRenegotiationsLoadingActivity::class.java)
                .putExtra(FLOW_TYPE_EXTRA, flowType)
        }
    }
}
