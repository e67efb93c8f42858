/*
 * Turns the use case's flow into a StateFlow of four view states for one screen. Each loadStimulus
 * call resets the state to Loading. Each emitted response has its onSuccess part stored first and
 * then becomes a Success holding the mapped view data. A failure from the flow becomes
 * NetworkError for an IOException and Error for anything else.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishDataHolder
import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.usecases.GetTemplateStimulus
import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.usecases.SaveStimulusFinishUseCase
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.mapper.TemplateStimulusMapper
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.mapper.TemplateStimulusOnSuccessMapper.toStimulusFinishViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.TemplateStimulusViewData
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * A stimulus' template: loads its introduction and keeps its success content for the finish
 * screen.
 */
class TemplateStimulusViewModel(
    private val getTemplateStimulus: GetTemplateStimulus,
    private val saveStimulusFinish: SaveStimulusFinishUseCase
) : ViewModel() {

    /**
     * Starts at Loading, so a collector sees Loading even before loadStimulus is called.
     */
    private val _viewState = MutableStateFlow<TemplateStimulusViewState>(TemplateStimulusViewState.Loading)
    val viewState: StateFlow<TemplateStimulusViewState> = _viewState

    fun loadStimulus(nameStimulus: String, flowOrigin: String, productOrigin: String) {
        viewModelScope.launch {
            // Reset on every call, so a reload after an Error or Success shows Loading again.
            // Earlier launches are not cancelled, so overlapping loads all write this state.
            _viewState.value = TemplateStimulusViewState.Loading
            getTemplateStimulus.execute(GetTemplateStimulus.Params(nameStimulus, flowOrigin, productOrigin))
                .catch { error ->
                    _viewState.value = if (error is IOException) {
                        TemplateStimulusViewState.NetworkError
                    } else {
                        TemplateStimulusViewState.Error
                    }
                }
                .collect { response ->
                    saveStimulusFinish.saveStimulusFinish(StimulusFinishDataHolder(response.success.toStimulusFinishViewData()))
                    _viewState.value = TemplateStimulusViewState.Success(TemplateStimulusMapper.mapToViewData(response))
                }
        }
    }

    /**
     * Sealed, so a when expression over the state can cover Loading, Error, NetworkError and
     * Success without an else branch.
     */
    sealed class TemplateStimulusViewState {
        object Loading : TemplateStimulusViewState()
        object Error : TemplateStimulusViewState()
        object NetworkError : TemplateStimulusViewState()
        /**
         * data is nullable, so a Success may carry nothing to show.
         */
        data class Success(val data: TemplateStimulusViewData?) : TemplateStimulusViewState()
    }
}
