/*
 * Declares the remote calls for the stimulus hub: one suspend call posts a credit-profile flow
 * notification and returns an untyped result, and the other fetches the hub for a product origin
 * and a flow origin.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.data.repositories.remote

import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.NotifyFlowCreditProfileRequest
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.StimulusHubResponse
import retrofit2.http.QueryMap

interface StimulusHubRemoteSource {

    suspend fun notifyFlowCreditProfile(notifyFlowCreditProfileRequest: NotifyFlowCreditProfileRequest): Any

    suspend fun fetchStimulusHub(
        @QueryMap productOrigin: String,
        @QueryMap flowOrigin: String
    ): StimulusHubResponse
}
