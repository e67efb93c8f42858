/*
 * Builds the hub's view data by passing the remote hub response's five fields through unchanged,
 * so the result still holds remote response types rather than domain models.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.mapper

import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.model.StimulusHubViewData
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.StimulusHubResponse

internal object StimulusHubMapper {
    fun mapStimulusHub(response: StimulusHubResponse): StimulusHubViewData {
        return StimulusHubViewData(
            stimulus = response.stimulus,
            exitActionSheet = response.exitActionSheet,
            profile = response.profile,
            actionContent = response.actionContent,
            insight = response.insight
        )
    }
}
