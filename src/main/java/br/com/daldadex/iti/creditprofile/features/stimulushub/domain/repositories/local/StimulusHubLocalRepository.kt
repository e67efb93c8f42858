/*
 * Contract for storing stimulus action data locally; it declares only a save operation.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.domain.repositories.local

import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model.StimulusActionDataHolder

interface StimulusHubLocalRepository {

    fun saveStimulusActionData(viewData: StimulusActionDataHolder)

}
