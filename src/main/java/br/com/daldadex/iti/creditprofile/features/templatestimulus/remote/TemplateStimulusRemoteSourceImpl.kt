/*
 * Adapts the template API to the data layer's remote source by packing its three arguments into
 * the query map.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote

import br.com.daldadex.iti.creditprofile.features.templatestimulus.data.repositories.TemplateStimulusRemoteSource
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.TemplateStimulusResponse

class TemplateStimulusRemoteSourceImpl(private val api: TemplateStimulusApi) : TemplateStimulusRemoteSource {
    /**
     * canalOrigin goes out under the key productOrigin. A network failure surfaces as an
     * IOException thrown from the suspend call, and the caller gets it unchanged.
     */
    override suspend fun fetchTemplate(
        nameStimulus: String,
        flowOrigin: String,
        canalOrigin: String
    ): TemplateStimulusResponse = api.getTemplate(
        mapOf("nameStimulus" to nameStimulus, "flowOrigin" to flowOrigin, "productOrigin" to canalOrigin)
    )
}
