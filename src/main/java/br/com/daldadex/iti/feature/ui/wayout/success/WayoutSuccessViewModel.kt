/*
 * Holds the success screen's state and navigation actions as LiveData and reports analytics.
 * loadState clears onboarding user data and publishes the state for the chosen flow; continue and
 * back both publish Exit. Every tracking call uses one screen name, prefixed with "Wayout:" in the
 * minor flow.
 */
package br.com.daldadex.iti.feature.ui.wayout.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.ClearOnboardUserDataUseCase
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

class WayoutSuccessViewModel(
    private val wayoutSuccessStateMapper: WayoutSuccessStateMapper,
    private val clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
    private val onboardTracker: OnboardTracker
) : BaseViewModel() {

    private val mutableState = MutableLiveData<WayoutSuccessViewState>()
    val state: LiveData<WayoutSuccessViewState>
        get() = mutableState

    /**
     * Holds the last action; every path that sets it uses Exit.
     */
    private val mutableActions = MutableLiveData<WayoutSuccessAction>()
    val actions: LiveData<WayoutSuccessAction>
        get() = mutableActions

    fun loadState(isMinorFlow: Boolean) {
        // Clearing happens before the state is published, on each call.
        clearOnboardUserDataUseCase.clearOnboardUserData()

        mutableState.value = when (isMinorFlow) {
            true -> wayoutSuccessStateMapper.getMinorFlowState()
            else -> wayoutSuccessStateMapper.getDefaultState()
        }
    }

    fun onContinueClicked() {
        mutableActions.value = WayoutSuccessAction.Exit
    }

    fun onBackPressed() {
        mutableActions.value = WayoutSuccessAction.Exit
    }

    /**
     * Screen view, continue and header-icon events map to onboardStarted, onboardStepCompleted and
     * onboardStepSkipped on the same name.
     */
    fun trackScreenView(isMinorFlow: Boolean) {
        when (isMinorFlow) {
            // Example: a minor-flow screen view reports "Wayout:CadastroEmAndamento", the default
            // flow "CadastroEmAndamento".
            true -> onboardTracker.onboardStarted("Wayout:CadastroEmAndamento")
            else -> onboardTracker.onboardStarted("CadastroEmAndamento")
        }
    }

    fun trackContinueClick(isMinorFlow: Boolean) {
        when (isMinorFlow) {
            true -> onboardTracker.onboardStepCompleted("Wayout:CadastroEmAndamento")
            else -> onboardTracker.onboardStepCompleted("CadastroEmAndamento")
        }
    }

    fun trackBackClick(isMinorFlow: Boolean) {
        when (isMinorFlow) {
            true -> onboardTracker.onboardStepSkipped("Wayout:CadastroEmAndamento")
            else -> onboardTracker.onboardStepSkipped("CadastroEmAndamento")
        }
    }
}
