/*
 * Loads the stimulus hub through GetStimulusHub and publishes Loading, Error, NetworkError or
 * Success. Before each Success, any action content in the response is mapped and passed to
 * SaveStimulusAction; a response without action content skips saving. trackEvent sends a
 * notify-flow request and discards both its result and its errors.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model.StimulusActionDataHolder
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.usecases.GetNotifyFlowHubCreditProfileUseCase
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.usecases.GetStimulusHub
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.usecases.SaveStimulusAction
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.mapper.StimulusActionMapper.mapActionContent
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.mapper.StimulusHubMapper
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.model.StimulusHubViewData
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.DataNotifyFlow
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.NotifyFlowCreditProfileRequest
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The hub of stimuli: loads the profile, its stimuli and insight, and keeps the action content for
 * the action screen.
 */
class StimulusHubViewModel(
    private val getStimulusHub: GetStimulusHub,
    private val notifyFlow: GetNotifyFlowHubCreditProfileUseCase,
    private val saveStimulusAction: SaveStimulusAction
) : ViewModel() {

    /**
     * Loading carries true here and on each load, and nothing in this class sets it to false.
     */
    private val _viewState = MutableStateFlow<StimulusHubViewState>(StimulusHubViewState.Loading(true))
    val viewState: StateFlow<StimulusHubViewState> = _viewState

    fun loadStimulusHub(productOrigin: String, flowOrigin: String) {
        viewModelScope.launch {
            // Reset on each call, so a retry after an error shows loading again.
            _viewState.value = StimulusHubViewState.Loading(true)
            // Only an IOException counts as a network error, and any other throwable from the flow
            // becomes Error. catch sees only the use case's flow, not a throw from save or the
            // mapper inside collect.
            getStimulusHub.execute(GetStimulusHub.Params(productOrigin, flowOrigin))
                .catch { error ->
                    _viewState.value =
                        if (error is IOException) StimulusHubViewState.NetworkError else StimulusHubViewState.Error
                }
                .collect { response ->
                    response.actionContent?.let {
                        // save is called before Success is published, so the content is handed
                        // over before the screen can react to the hub.
                        saveStimulusAction.save(StimulusActionDataHolder(it.mapActionContent()))
                    }
                    _viewState.value = StimulusHubViewState.Success(StimulusHubMapper.mapStimulusHub(response))
                }
        }
    }

    /**
     * Errors are swallowed and values ignored, so tracking cannot change viewState.
     */
    fun trackEvent(type: String, step: String, productOrigin: String, flowOrigin: String) {
        viewModelScope.launch {
            notifyFlow.execute(NotifyFlowCreditProfileRequest(type, step, DataNotifyFlow(flowOrigin, productOrigin)))
                .catch { }
                .collect { }
        }
    }

    sealed class StimulusHubViewState {
        data class Loading(val isLoading: Boolean) : StimulusHubViewState()
        object Error : StimulusHubViewState()
        object NetworkError : StimulusHubViewState()
        /**
         * Marked internal, so only code in this module can read Success and its data.
         */
        internal data class Success(val data: StimulusHubViewData) : StimulusHubViewState()
    }
}
