/*
 * Shows a loading screen while proposals are fetched, then either closes with a result code or
 * opens the renegotiation simulation. The stage string from the launching intent decides which
 * branch success takes and which analytics event each error or retry sends. The view model's state
 * drives the success and error callbacks. The view model also builds the simulation data passed
 * forward and records whether the debt has a promise.
 */
package br.com.daldadex.iti.reinsertion.ui.getproposals

import android.content.Intent
import br.com.daldadex.iti.reinsertion.analytics.getproposal.GetProposalsLoadingTracker
import br.com.daldadex.iti.reinsertion.domain.StateError
import br.com.daldadex.iti.reinsertion.domain.StateNetworkError
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.domain.model.response.GetProposalsResponse
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.simulation.RenegotiationSimulationActivity
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class GetProposalsLoadingActivity : BaseReinsertionLoadingActivity<GetProposalsResponse>() {

    /**
     * Injected lazily, so the observed state and the load, persist and build calls all use one
     * view model instance within this activity.
     */
    private val getProposalsViewModel by inject<GetProposalsLoadingViewModel>()

    /**
     * Re-read from the intent on every access. It is null when the extra is absent, and then none
     * of the stage-specific branches below match.
     */
    private val simulationStage: String?
        get() = intent?.getStringExtra("simulationStageExtra")

    private val updatedSimulationData: UpdatedSimulationDataVO?
        get() = intent?.getParcelableExtra("updatedSimulationDataExtra")

    /**
     * The activity itself is the tracker's construction parameter.
     */
    private val loadingTracker: GetProposalsLoadingTracker by inject {
        parametersOf(
            this
        )
    }

    override fun startLoading() {
        // Subscribes to the view model's state, so its changes reach the success and error
        // callbacks below.
        observeState(getProposalsViewModel.state)
        loadingTracker.trackSimulatorLoading()
    }

    override fun loadData() {
        getProposalsViewModel.loadProposals(updatedSimulationData)
    }

    /**
     * Example: stage "PROMISE_VALUE" with two messages sets result 506 and finishes without
     * navigating. Any other stage, or no messages, opens the simulation. Persisting runs in both
     * cases.
     */
    override fun onSuccess(response: StateSuccess<GetProposalsResponse>) {
        when {
            isPromiseValueFlow() && response.hasProposals() -> {
                setResult(506)
                finish()
            }
            else -> navigateToSimulation(response.data)
        }

        getProposalsViewModel.persistProposals(response.data)
    }

    /**
     * True when the response's messages list is non-empty.
     */
    private fun StateSuccess<GetProposalsResponse>.hasProposals() =
        this.data.messages.isNotEmpty()

    private fun isSimulatorFlow(): Boolean =
        simulationStage == "SIMULATOR"

    private fun isPromiseValueFlow(): Boolean =
        simulationStage == "PROMISE_VALUE"

    override fun onNetworkError(response: StateNetworkError<GetProposalsResponse>) {
        super.onNetworkError(response)
        loadingTracker.trackNoInternetError()
    }

    override fun onError(response: StateError<GetProposalsResponse>) {
        super.onError(response)

        // Stages outside these five, including a null stage, send no failure event, but the base
        // handling above still runs.
        when (simulationStage) {
            "PAYMENT_DATE_PROMISE" -> loadingTracker.trackDueDateSystemFailure()
            "PAYMENT_DATE_OTHER_INSTALLMENTS" -> loadingTracker.trackInstallmentsSystemFailure()
            "DEBT_DETAILS" -> loadingTracker.trackDebtDetailsSystemFailure()
            "SIMULATOR" -> loadingTracker.trackSimulatorSystemFailure()
            "PROMISE_VALUE" -> loadingTracker.trackDownPaymentSystemFailure()
        }
    }

    override fun onNetworkErrorRetry() {
        super.onNetworkErrorRetry()
        loadingTracker.trackRetryNoInternetError()
    }

    override fun onErrorRetry() {
        super.onErrorRetry()

        // Same stage mapping as onError, for retry events; unknown stages track nothing.
        when (simulationStage) {
            "PAYMENT_DATE_PROMISE" -> loadingTracker.trackRetryDueDateError()
            "PAYMENT_DATE_OTHER_INSTALLMENTS" -> loadingTracker.trackRetryInstallmentsError()
            "DEBT_DETAILS" -> loadingTracker.trackRetryDebtDetailsError()
            "SIMULATOR" -> loadingTracker.trackRetrySimulatorSystemError()
            "PROMISE_VALUE" -> loadingTracker.trackRetryDownPaymentError()
        }
    }

    private fun navigateToSimulation(response: GetProposalsResponse) {
        // Carries both the raw response and simulation data built from it. Building also stores
        // that data in the view model, and later proposal selection reads it.
        val nextScreen = Intent(
            this,
            RenegotiationSimulationActivity::class.java
        )
            .putExtra("proposalResponseExtra", response)
            .putExtra(
                "updatedSimulationDataExtra",
                getProposalsViewModel.buildSimulationData(response)
            )

        openScreen(nextScreen, true)

        // Result 505 is set for every stage except "SIMULATOR", a null stage included.
        if (isSimulatorFlow().not()) setResult(505)
    }

    companion object
}
