/*
 * Domain-side contract for the stimulus hub's remote operations. It mirrors the remote source's
 * signatures so the implementation can pass calls through unchanged, and the notification result
 * is typed as Any.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.domain.repositories.remote

import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.NotifyFlowCreditProfileRequest
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.StimulusHubResponse
import retrofit2.http.QueryMap

interface StimulusHubRepository {


    suspend fun notifyFlowCreditProfile(
        notifyFlowCreditProfileRequest: NotifyFlowCreditProfileRequest
    ): Any

    suspend fun fetchStimulusHub(
        @QueryMap productOrigin: String,
        @QueryMap flowOrigin: String
    ): StimulusHubResponse


}
