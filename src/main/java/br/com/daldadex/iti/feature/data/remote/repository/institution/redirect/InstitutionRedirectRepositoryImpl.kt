/*
 * Wraps a single id in a request body, posts it through the redirect service and returns whatever
 * ResultState ServiceApiHelper.safeCall produces. A draft id starts a consent intention, while a
 * consent id asks for a renewal. The two calls share no state and need no order.
 */
package br.com.daldadex.iti.feature.data.remote.repository.institution.redirect

import br.com.daldadex.iti.feature.data.remote.api.AuthorizationRedirectServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.request.PostConsentIntentionRequestParams
import br.com.daldadex.iti.feature.data.remote.request.PostRenewConsentRequestParams
import br.com.daldadex.iti.feature.data.remote.response.AuthorizationUrlResponse
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionRedirectRepository

class InstitutionRedirectRepositoryImpl(
    private val apiHelper: ServiceApiHelper,
    private val remoteService: AuthorizationRedirectServiceApi
) : InstitutionRedirectRepository {

    // region REPOSITORY IMPL
    override suspend fun fetchAuthorizationUrl(draftId: String): ResultState<AuthorizationUrlResponse> {
        val request = PostConsentIntentionRequestParams(draftId)
        // The service call is passed as a lambda so it runs inside safeCall, and its result goes
        // back to the caller unchanged.
        return apiHelper.safeCall {
            remoteService.postConsentIntention(request)
        }
    }

    override suspend fun fetchRedirectAuthorizationUrl(consentId: String): ResultState<AuthorizationUrlResponse> {
        // Follows the same path as fetchAuthorizationUrl, but posts an existing consent id to the
        // renewal endpoint.
        val request = PostRenewConsentRequestParams(consentId)
        return apiHelper.safeCall {
            remoteService.postRenewConsent(request)
        }
    }
    // endregion
}
