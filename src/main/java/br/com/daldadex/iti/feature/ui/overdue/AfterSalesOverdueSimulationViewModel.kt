/*
 * Runs the overdue renegotiation simulation flow: it requests eligibility for a journey, lets the
 * view step through a list of simulations, and submits the chosen one for a bank slip. Both
 * network calls add their subscriptions to the base class's compositeDisposable, set a loading
 * state on subscribe, then report success or error into their state LiveData. The list, the
 * selected index and the selected simulation change together, and each change of index is followed
 * by updateNavigationState, which drives the next and previous flags. Stepping does nothing until
 * loadSimulations has run.
 */
package br.com.daldadex.iti.feature.ui.overdue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.model.enum_.RenegotiationType
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateOverdueBankSlipRequest
import br.com.daldadex.iti.feature.data.model.request.PostOverdueEligibilityRequest
import br.com.daldadex.iti.feature.domain.usecase.PostEffectuateOverdueBankSlipUserCase
import br.com.daldadex.iti.feature.domain.usecase.PostOverdueUseCase
import br.com.daldadex.iti.feature.ui.overdue.vo.EffectuateOverdueVO
import br.com.daldadex.iti.feature.ui.overdue.vo.OverduePaymentLoadingVO
import br.com.daldadex.iti.feature.ui.overdue.vo.SimulationDataVO
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

class AfterSalesOverdueSimulationViewModel(
    private val postOverduePaymentUseCase: PostOverdueUseCase,
    private val postEffectuateOverdueBankSlipUserCase: PostEffectuateOverdueBankSlipUserCase
) : BaseViewModel() {
    /**
     * Kept in step with selectedSimulation; it stays null until loadSimulations runs.
     */
    private val selectedIndex: MutableLiveData<Int> = MutableLiveData()

    private val loadingState = MutableLiveData<StateResponse<OverduePaymentLoadingVO>>()
    private val simulationVOS = MutableLiveData<List<SimulationDataVO>>()
    private val effectuateState = MutableLiveData<StateResponse<EffectuateOverdueVO>>()
    val selectedSimulation = MutableLiveData<SimulationDataVO>()

    val nextEnabled = MutableLiveData<Boolean>()
    val previousEnabled = MutableLiveData<Boolean>()

    fun getEffectuateState(): LiveData<StateResponse<EffectuateOverdueVO>> {
        return effectuateState
    }

    fun getLoadingState(): LiveData<StateResponse<OverduePaymentLoadingVO>> {
        return loadingState
    }

    fun requestSimulation(journeyId: Long) {
        compositeDisposable.add(
            postOverduePaymentUseCase
                .execute(
                    PostOverdueEligibilityRequest(
                        journeyId,
                        RenegotiationType.OVERDUE
                    )
                )
                .doOnSubscribe {
                    // Assigned directly rather than posted, so the call must be made on the main
                    // thread, because LiveData.setValue rejects other threads.
                    loadingState.value = StateLoading()
                }.subscribe(
                    { loadingState.postSuccessData(it) },
                    { loadingState.postErrorData(it) }
                )
        )
    }

    /**
     * The list must hold at least one simulation, because its last entry is selected at once. With
     * three simulations the index becomes 2, previous is enabled and next is disabled.
     */
    fun loadSimulations(simulationVOS: List<SimulationDataVO>) {
        this.simulationVOS.value = simulationVOS
        selectedIndex.value = simulationVOS.lastIndex
        selectedSimulation.value = simulationVOS[simulationVOS.lastIndex]
        updateNavigationState()
    }

    fun selectNext() {
        simulationVOS.value?.let { simulations ->
            selectedIndex.value?.let { selected ->
                if (selected < simulations.lastIndex) {
                    selectedIndex.value = selected + 1
                    // The !! cannot fail here because the index was assigned on the line above.
                    selectedSimulation.value = simulations[selectedIndex.value!!]
                }
                updateNavigationState()
            }
        }
    }

    fun selectPrevious() {
        simulationVOS.value?.let { simulations ->
            selectedIndex.value?.let { selected ->
                if (selected > 0) selectedIndex.value = selected - 1
                // Runs even when already at index 0, reassigning the same simulation so that
                // observers still receive an emission.
                selectedSimulation.value = simulations[selectedIndex.value!!]
                updateNavigationState()
            }
        }
    }

    /**
     * Sends only the selected simulation's simulationInCashId; with no selection no request is
     * made and effectuateState is left unchanged.
     */
    fun effectuateOverdue(journeyId: Long) {
        selectedSimulation.value?.let { overdueSimulation ->
            compositeDisposable.add(
                postEffectuateOverdueBankSlipUserCase.execute(
                    PostEffectuateOverdueBankSlipRequest(
                        journeyId,
                        overdueSimulation.simulationInCashId
                    )
                ).doOnSubscribe {
                    effectuateState.value = StateLoading()
                }
                    .subscribe({
                        effectuateState.postSuccessData(it)
                    }, {
                        effectuateState.postErrorData(it)
                    })
            )
        }
    }

    private fun updateNavigationState() {
        simulationVOS.value?.let {
            selectedIndex.value?.let { index ->
                when (index) {
                    // The lastIndex branch is checked before 0, so a one-item list (index 0,
                    // lastIndex 0) disables both buttons instead of enabling next.
                    it.lastIndex -> {
                        previousEnabled.value = index > 0
                        nextEnabled.value = false
                    }
                    0 -> {
                        previousEnabled.value = false
                        nextEnabled.value = true
                    }
                    else -> {
                        nextEnabled.value = true
                        previousEnabled.value = true
                    }
                }
            }
        }
    }

    companion object {}
}
