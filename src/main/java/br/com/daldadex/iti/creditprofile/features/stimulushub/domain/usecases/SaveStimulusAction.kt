/*
 * Runs on the caller's thread with no dispatcher and simply hands stimulus action data to the
 * local repository for storage.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.domain.usecases

import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model.StimulusActionDataHolder
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.repositories.local.StimulusHubLocalRepository

class SaveStimulusAction(
    repository: StimulusHubLocalRepository
) {

    private val localRepository = repository

    fun save(viewData: StimulusActionDataHolder) {
        localRepository.saveStimulusActionData(viewData)
    }

}
