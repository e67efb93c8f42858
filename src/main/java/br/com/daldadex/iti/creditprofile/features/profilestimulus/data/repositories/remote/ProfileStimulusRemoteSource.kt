/*
 * Declares the remote calls that the remote-backed repository delegates to: sending a flow
 * notification, which has an untyped result, and fetching a credit profile for a product origin
 * and a flow origin.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.data.repositories.remote

import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.CreditProfileResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.NotifyFlowCreditProfileRequest

interface ProfileStimulusRemoteSource {

    suspend fun notifyFlow(request: NotifyFlowCreditProfileRequest): Any

    suspend fun fetchCreditProfile(
        productOrigin: String,
        flowOrigin: String
    ) : CreditProfileResponse
}
