/*
 * Contract for the remote call that loads a stimulus template by name, flow origin and channel
 * origin.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.data.repositories

import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.TemplateStimulusResponse

interface TemplateStimulusRemoteSource {
    suspend fun fetchTemplate(nameStimulus: String, flowOrigin: String, canalOrigin: String): TemplateStimulusResponse
}
