/*
 * Use case that passes a StimulusFinishDataHolder straight to the local repository; it is not
 * suspending and takes no dispatcher, so it runs on the caller's thread.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.usecases

import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishDataHolder
import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.repositories.TemplateStimulusLocalRepository

class SaveStimulusFinishUseCase(
    private val repository: TemplateStimulusLocalRepository
) {
    fun saveStimulusFinish(viewData: StimulusFinishDataHolder) {
        repository.saveStimulusFinish(viewData)
    }
}
