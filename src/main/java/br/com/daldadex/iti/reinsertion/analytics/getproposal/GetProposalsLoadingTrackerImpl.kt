/*
 * Sends each loading-flow event to ItauAnalytics as either a State or an Action, built from the
 * label constants declared alongside. Error methods emit a State whose funnel is the root path
 * followed by the label. Retry methods emit an Action that carries its own label. Each event reads
 * the session provider when it is built, so the customer, segment and logged types reflect the
 * session at the moment the event fires.
 */
package br.com.daldadex.iti.reinsertion.analytics.getproposal

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Holds no mutable state, and every method uses both the injected analytics client and the session
 * provider.
 */
internal class GetProposalsLoadingTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider
) : GetProposalsLoadingTracker {


    /**
     * Uses the same opened-screen label that createAction nests inside every Action, so this
     * screen state and all retry actions share one funnel.
     */
    override fun trackSimulatorLoading() {
        analytics.track(createState(REFINANCING_DEBT_SIMULATOR_LOADING_OPENED_STATE))
    }


    override fun trackNoInternetError() {
        analytics.track(createState(REFINANCING_DEBT_LOADING_NO_INTERNET_STATE))
    }

    /**
     * Retry methods send an Action rather than a State. The label goes into the Action, and its
     * funnel points at the loading screen, not at the error screen that was shown.
     */
    override fun trackRetryNoInternetError() {
        analytics.track(createAction(REFINANCING_DEBT_LOADING_TRY_NO_INTERNET_ACTION))
    }


    override fun trackDebtDetailsSystemFailure() {
        analytics.track(createState(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DEBT_DETAILS_STATE))
    }

    override fun trackRetryDebtDetailsError() {
        analytics.track(createAction(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DEBT_DETAILS_STATE_TRY_ACTION))
    }


    override fun trackDownPaymentSystemFailure() {
        analytics.track(createState(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DOWN_PAYMENT_STATE))
    }

    override fun trackRetryDownPaymentError() {
        analytics.track(createAction(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DOWN_PAYMENT_STATE_TRY_ACTION))
    }


    override fun trackDueDateSystemFailure() {
        analytics.track(createState(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_FIRST_DUE_DATE_STATE))
    }

    override fun trackRetryDueDateError() {
        analytics.track(createAction(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_FIRST_DUE_DATE_STATE_TRY_ACTION))
    }


    override fun trackInstallmentsSystemFailure() {
        analytics.track(createState(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_INSTALLMENT_VALUE_STATE))
    }

    override fun trackRetryInstallmentsError() {
        analytics.track(createAction(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_INSTALLMENT_VALUE_STATE_TRY_ACTION))
    }


    override fun trackSimulatorSystemFailure() {
        analytics.track(createState(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_SIMULATOR_STATE))
    }

    override fun trackRetrySimulatorSystemError() {
        analytics.track(createAction(REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_SIMULATOR_STATE_TRY_ACTION))
    }


    /**
     * The funnel always has two entries; for trackNoInternetError it is the root path followed by
     * ErroSemInternet. The customer, segment and logged types are read from the session on every
     * call.
     */
    private fun createState(label: String): State {
        return State(
            funnel = listOf(REFINANCING_DEBT_DETAILS_ROOT_PATH, label),
            customerType = sessionProvider.customerType,
            segmentType = sessionProvider.segmentType,
            loggedType = sessionProvider.loggedType
        )
    }

    // Actions are always attached to the simulator loading screen state
    private fun createAction(label: String): Action {
        // Arguments are positional, so their order must match the Action constructor: label,
        // customer type, then the nested state.
        return Action(
            label,
            sessionProvider.customerType,
            createState(REFINANCING_DEBT_SIMULATOR_LOADING_OPENED_STATE)
        )
    }
}
