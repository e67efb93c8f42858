/*
 * Hands the repository's stimulus action holder straight through, with no caching or
 * transformation, so each execute call asks the repository again.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.usecase

import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model.StimulusActionDataHolder
import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.repositories.StimulusActionLocalRepository

class GetStimulusActionViewDataUseCase(
    private val repository: StimulusActionLocalRepository,
) {
    fun execute(): StimulusActionDataHolder = repository.getStimulusActionData()
}
