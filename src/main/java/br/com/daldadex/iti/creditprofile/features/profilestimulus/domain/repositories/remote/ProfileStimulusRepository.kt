/*
 * Defines the domain-side repository that the use cases depend on: a flow notification with an
 * untyped result, and a credit-profile fetch by product and flow origin.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.repositories.remote

import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.CreditProfileResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.NotifyFlowCreditProfileRequest

internal interface ProfileStimulusRepository {

    suspend fun notifyFlow(request: NotifyFlowCreditProfileRequest): Any

    suspend fun fetchCreditProfile(productOrigin: String, flowOrigin: String): CreditProfileResponse
}
