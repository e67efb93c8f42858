/*
 * Domain contract for fetching a stimulus template; callers through this type name the third
 * argument origin.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.repositories

import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.TemplateStimulusResponse

interface TemplateStimulusRepository {
    suspend fun fetchTemplate(
        nameStimulus: String,
        flowOrigin: String,
        origin: String
    ): TemplateStimulusResponse
}
