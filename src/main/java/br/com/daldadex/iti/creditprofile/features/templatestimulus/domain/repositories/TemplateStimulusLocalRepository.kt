/*
 * Contract for storing a StimulusFinishDataHolder locally; the save returns nothing and reports no
 * outcome.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.repositories

import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishDataHolder

interface TemplateStimulusLocalRepository {
    fun saveStimulusFinish(viewData: StimulusFinishDataHolder)
}
