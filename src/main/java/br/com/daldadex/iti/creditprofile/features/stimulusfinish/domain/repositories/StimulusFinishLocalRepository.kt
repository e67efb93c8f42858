/*
 * Hides where the stimulus-finish data comes from; one synchronous call returns the whole holder.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.repositories

import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishDataHolder

interface StimulusFinishLocalRepository {
    fun getStimulusFinishDataHolder(): StimulusFinishDataHolder
}
