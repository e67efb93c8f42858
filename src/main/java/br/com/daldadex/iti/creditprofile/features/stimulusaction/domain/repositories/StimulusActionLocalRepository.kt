/*
 * Supplies the stimulus action content holder synchronously to the use case that depends on it.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.repositories

import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model.StimulusActionDataHolder

interface StimulusActionLocalRepository {
    fun getStimulusActionData() : StimulusActionDataHolder
}
