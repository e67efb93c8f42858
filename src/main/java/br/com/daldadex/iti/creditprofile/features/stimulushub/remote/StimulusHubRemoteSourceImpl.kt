/*
 * Adapts StimulusHubApi to the StimulusHubRemoteSource contract. It wraps plain strings into the
 * query maps the API expects and passes notify requests through unchanged, and any exception from
 * the API reaches the caller.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote

import br.com.daldadex.iti.creditprofile.features.stimulushub.data.repositories.remote.StimulusHubRemoteSource
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.NotifyFlowCreditProfileRequest
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.StimulusHubResponse

class StimulusHubRemoteSourceImpl(private val api: StimulusHubApi) : StimulusHubRemoteSource {
    companion object {}

    override suspend fun fetchStimulusHub(productOrigin: String, flowOrigin: String): StimulusHubResponse {
        // Each origin goes into its own one-entry map, so "card" and "home" produce
        // ?productOrigin=card&flowOrigin=home.
        return api.getProfile(mapOf(
                "productOrigin" to productOrigin
        ), mapOf(
                "flowOrigin" to flowOrigin
        ))

    }

    override suspend fun notifyFlowCreditProfile(request: NotifyFlowCreditProfileRequest) {
        api.notifyFlowStep(request)
    }
}
