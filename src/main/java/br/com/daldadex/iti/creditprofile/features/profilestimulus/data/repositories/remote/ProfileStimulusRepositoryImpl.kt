/*
 * Adapts the remote source to the domain repository interface by passing each call straight
 * through. It adds no caching, mapping or error handling, so results and failures from the source
 * reach callers unchanged.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.data.repositories.remote

import br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.repositories.remote.ProfileStimulusRepository
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.CreditProfileResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.NotifyFlowCreditProfileRequest

internal class ProfileStimulusRepositoryImpl(
    val remote: ProfileStimulusRemoteSource
) : ProfileStimulusRepository {

    override suspend fun notifyFlow(request: NotifyFlowCreditProfileRequest): Any {
        return remote.notifyFlow(request)
    }

    override suspend fun fetchCreditProfile(productOrigin: String,flowOrigin: String): CreditProfileResponse {
        // Arguments keep their order; swapping them would send the flow origin as the product
        // origin.
        return remote.fetchCreditProfile(productOrigin,flowOrigin)
    }
}
