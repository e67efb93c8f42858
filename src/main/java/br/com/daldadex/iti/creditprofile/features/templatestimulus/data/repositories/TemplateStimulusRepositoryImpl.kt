/*
 * Implements the template repository by handing fetchTemplate unchanged to the injected remote
 * source, with no caching or mapping; exceptions from the remote reach the caller as they are.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.data.repositories

import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.repositories.TemplateStimulusRepository
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.TemplateStimulusResponse

class TemplateStimulusRepositoryImpl(val remote: TemplateStimulusRemoteSource) :
    TemplateStimulusRepository {
    /**
     * Callers going through the interface name this third argument origin.
     */
    override suspend fun fetchTemplate(
        nameStimulus: String,
        flowOrigin: String,
        canalOrigin: String
    ): TemplateStimulusResponse = remote.fetchTemplate(
        nameStimulus = nameStimulus,
        flowOrigin = flowOrigin,
        canalOrigin = canalOrigin
    )
}
