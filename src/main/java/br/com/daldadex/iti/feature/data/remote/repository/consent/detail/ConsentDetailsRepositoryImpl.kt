/*
 * Builds the request params from the two ids and runs the matching service call inside safeCall.
 * Each result is therefore a ResultState: exceptions become ResultError and cancellation is
 * rethrown.
 */
package br.com.daldadex.iti.feature.data.remote.repository.consent.detail

import br.com.daldadex.iti.feature.data.remote.api.ConsentDetailsServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.request.PostConsentDetailsRequestParams
import br.com.daldadex.iti.feature.data.remote.response.ConsentDetailsResponse
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDetailsRepository

/** Both calls send the consent id with its context id as the source, through apiHelper.safeCall. */
class ConsentDetailsRepositoryImpl(
    private val apiHelper: ServiceApiHelper,
    private val remoteService: ConsentDetailsServiceApi
) : ConsentDetailsRepository {

    override suspend fun fetchConsentDetails(
        consentId: String,
        contextId: String
    ): ResultState<ConsentDetailsResponse> {
        val request = PostConsentDetailsRequestParams(consentId, contextId)
        // A success carries the details response; a failure carries the factory's message for its
        // error type.
        return apiHelper.safeCall { remoteService.getConsentDetails(request) }
    }

    /**
     * Calls the revoke endpoint. A success is ResultSuccess(Unit), because the answer body is not
     * read.
     */
    override suspend fun submitConsentDetails(consentId: String, contextId: String): ResultState<Unit> {
        val request = PostConsentDetailsRequestParams(consentId, contextId)
        return apiHelper.safeCall { remoteService.revokeConsent(request) }
    }
}
