/*
 * Loads the finish-screen view data once, synchronously, while the ViewModel is being constructed,
 * and hands that cached value to every caller of the getter.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusfinish.presentation.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishViewData
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.usecase.GetStimulusFinishViewDataUseCase

class StimulusFinishViewModel(
    private val getStimulusFinishViewData: GetStimulusFinishViewDataUseCase
) : ViewModel() {

    private lateinit var stimulusFinishViewData: StimulusFinishViewData

    init {
        loadStimulusFinishViewData()
    }

    fun getStimulusFinishViewData() = stimulusFinishViewData

    private fun loadStimulusFinishViewData() {
        // Here the name resolves to the injected use case, not the getter. Any exception from
        // execute propagates out of construction.
        stimulusFinishViewData = getStimulusFinishViewData.execute().stimulusFinishViewData
    }

}
