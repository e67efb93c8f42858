/*
 * Hands the data holder from the local repository straight to callers, without mapping or caching
 * it.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.usecase

import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishDataHolder
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.repositories.StimulusFinishLocalRepository

class GetStimulusFinishViewDataUseCase(
    private val repository: StimulusFinishLocalRepository
) {
    /**
     * Each call asks the repository again, so callers see whatever it returns at that moment.
     */
    fun execute(): StimulusFinishDataHolder {
        return repository.getStimulusFinishDataHolder()
    }
}
