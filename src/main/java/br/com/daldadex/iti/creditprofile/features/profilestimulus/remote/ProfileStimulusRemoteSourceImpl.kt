/*
 * Adapts ProfileStimulusApi to the ProfileStimulusRemoteSource contract. Notifications are
 * forwarded unchanged, and the plain origin strings become the query maps the profile call
 * expects. Errors thrown by the API calls reach the caller unhandled.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote

import br.com.daldadex.iti.creditprofile.features.profilestimulus.data.repositories.remote.ProfileStimulusRemoteSource
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.CreditProfileResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.NotifyFlowCreditProfileRequest

class ProfileStimulusRemoteSourceImpl(private val api: ProfileStimulusApi) : ProfileStimulusRemoteSource {

    override suspend fun notifyFlow(request: NotifyFlowCreditProfileRequest) {
        api.notifyFlowCreditProfile(request)
    }

    override suspend fun fetchCreditProfile(
        productOrigin: String,
        flowOrigin: String
    ): CreditProfileResponse {
        // Each origin becomes a one-entry map, so productOrigin "app" and flowOrigin "home"
        // produce the query ?productOrigin=app&flowOrigin=home.
        return api.getCreditProfile(
            mapOf(PRODUCT_ORIGIN_KEY to productOrigin),
            mapOf(FLOW_ORIGIN_KEY to flowOrigin)
        )
    }

    companion object {
        private const val PRODUCT_ORIGIN_KEY = "productOrigin"
        private const val FLOW_ORIGIN_KEY = "flowOrigin"
    }
}
