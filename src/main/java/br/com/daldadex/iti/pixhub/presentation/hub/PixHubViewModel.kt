/*
 * Drives the Pix hub screen through one PixHubState stream that the UI observes, with each action
 * overwriting the current value. A constructor flag gates the feature: when it is off, the state
 * starts as a disabled toggle and toggle fetching is skipped. Clipboard text becomes a Pix code
 * through a use case, which then starts an A/B option lookup whose result is emitted together with
 * that code. Toggle verification and module toggle fetching run as independent coroutines, so
 * whichever writes last decides what the UI sees.
 */
package br.com.daldadex.iti.pixhub.presentation.hub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.pix.core.domain.usecase.FetchModulesFlowTogglesUseCase
import br.com.daldadex.iti.pixhub.domain.entity.TestABState
import br.com.daldadex.iti.pixhub.domain.usecase.FetchPixCodeEmvOptionTestABUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.RetrievePixEnvCodeUseCase
import br.com.daldadex.iti.pixhub.presentation.hub.PixHubState.PixHubFlowTogglesState
import br.com.daldadex.iti.pixhub.presentation.hub.PixHubState.PixHubIdle
import br.com.daldadex.iti.pixhub.presentation.hub.PixHubState.PixHubTestABEnvCodeState
import br.com.daldadex.iti.pixhub.presentation.hub.PixHubState.PixHubToggleState
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerification
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerificationState
import br.com.daldadex.iti.pixhub.tracker.PixHubTracker

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.singleOrNull

/**
 * Tracking calls are delegated to the injected tracker, so callers invoke them directly on this
 * view model.
 */
class PixHubViewModel(
    private val retrievePixEnvCodeUseCase: RetrievePixEnvCodeUseCase,
    pixHubTracker: PixHubTracker,
    private val isHubPixEnabled: Boolean,
    private val fetchModulesFlowTogglesUseCase: FetchModulesFlowTogglesUseCase,
    private val fetchPixCodeEmvOptionTestABUseCase: FetchPixCodeEmvOptionTestABUseCase,
    private val pixToggleVerification: PixToggleVerification
) : ViewModel(), PixHubTracker by pixHubTracker {

    private val mutableState = MutableStateFlow<PixHubState>(PixHubIdle)
    val state = mutableState.asStateFlow()

    var pending = false

    /**
     * Setting the disabled state here means the UI never observes Idle when the feature flag is
     * off.
     */
    init {
        if (!isHubPixEnabled) {
            mutableState.value = PixHubToggleState(PixToggleVerificationState.Disabled)
        }
    }

    fun retrievePixEnvCodeOnClipBoard(clipboardContent: String) {
        viewModelScope.launch {
            // singleOrNull yields null when the use case emits nothing or more than one code, and
            // in that case no A/B lookup starts.
            retrievePixEnvCodeUseCase
                .execute(clipboardContent)
                .singleOrNull()?.let { pixEnvCode ->
                    getRandomABTestOptionForPixEnvCode(
                        firstWeight = WEIGHT_EMAIL_1,
                        secondWeight = WEIGHT_EMAIL_2,
                        pixEnvCode = pixEnvCode
                    )
                }
        }
    }

    /**
     * Returns the launched Job, and replaces whatever state is current with the verification
     * result.
     */
    fun verifyTogglePix() = viewModelScope.launch {
        mutableState.value = PixHubToggleState(verification = pixToggleVerification.verify())
    }

    fun fetchModulesFlowTogglesList() {
        if (!isHubPixEnabled) {
            mutableState.value = PixHubToggleState(PixToggleVerificationState.Disabled)
            return
        }
        // onStart publishes Loading before any upstream value, catch turns upstream failures into
        // Error, and each emitted list replaces the state with Success.
        viewModelScope.launch {
            fetchModulesFlowTogglesUseCase
                .execute()
                .onStart {
                    mutableState.value = PixHubFlowTogglesState.Loading
                }
                .catch {
                    mutableState.value = PixHubFlowTogglesState.Error(it)
                }
                .collect {
                    mutableState.value = PixHubFlowTogglesState.Success(it)
                }
        }
    }

    private fun getRandomABTestOptionForPixEnvCode(
        firstWeight: Double,
        secondWeight: Double,
        pixEnvCode: String,
        useWeight: Boolean = true
    ) {
        // Runs in its own coroutine, so each option emitted by the use case replaces the state and
        // pairs it with the same pixEnvCode.
        viewModelScope.launch {
            fetchPixCodeEmvOptionTestABUseCase
                .execute(
                    firstWeight = firstWeight,
                    secondWeight = secondWeight,
                    useWeight = useWeight
                )
                .collect { testABOption ->
                    mutableState.value = PixHubTestABEnvCodeState(
                        testAB = TestABState(
                            option = testABOption,
                            pixEnvCode = pixEnvCode
                        )
                    )
                }
        }
    }

    companion object {
        /**
         * These weights are passed as firstWeight and secondWeight, and they sum to 100.
         */
        const val WEIGHT_EMAIL_1 = 80.0
        const val WEIGHT_EMAIL_2 = 20.0
    }
}
