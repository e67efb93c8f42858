/*
 * Implements the hub repository by passing both suspend calls straight to the remote source, with
 * no mapping, caching or error handling, so any exception from the remote call reaches the caller
 * unchanged.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.data.repositories.remote

import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.repositories.remote.StimulusHubRepository
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.NotifyFlowCreditProfileRequest

class StimulusHubRepositoryImpl(
    val remote: StimulusHubRemoteSource
) : StimulusHubRepository {

    override suspend fun fetchStimulusHub(productOrigin: String, flowOrigin: String) =
        remote.fetchStimulusHub(productOrigin, flowOrigin)

    override suspend fun notifyFlowCreditProfile(notifyFlowCreditProfileRequest: NotifyFlowCreditProfileRequest) =
        remote.notifyFlowCreditProfile(notifyFlowCreditProfileRequest)


}
