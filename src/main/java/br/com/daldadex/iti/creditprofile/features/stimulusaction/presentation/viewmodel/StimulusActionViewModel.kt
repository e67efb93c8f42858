/*
 * Loads the stimulus action content once, while the view model is being constructed, and returns
 * that same value on every later request.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.presentation.viewmodel

import androidx.lifecycle.ViewModel

import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model.ActionContentData
import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.usecase.GetStimulusActionViewDataUseCase

class StimulusActionViewModel(
    private val getStimulusActionViewDataUseCase: GetStimulusActionViewDataUseCase,
) : ViewModel() {

    private lateinit var stimulusActionViewData: ActionContentData

    /**
     * Returns the value captured at construction, so later repository changes are not seen.
     */
    fun getActionContentData(): ActionContentData = stimulusActionViewData

    /**
     * Loading here makes the lateinit property set before any caller can reach it; if execute
     * throws, construction fails.
     */
    init {
        loadStimulusActionViewData()
    }

    private fun loadStimulusActionViewData() {
        val stimulusActionDataHolder = getStimulusActionViewDataUseCase.execute()
        stimulusActionViewData = stimulusActionDataHolder.actionContentData
    }
}
