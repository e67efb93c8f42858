/*
 * Declares suspend calls that fetch and submit consent details for a consent id and a context id,
 * each wrapped in ResultState.
 */
package br.com.daldadex.iti.feature.domain.repository.consent

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.response.ConsentDetailsResponse

interface ConsentDetailsRepository {
    suspend fun fetchConsentDetails(consentId: String, contextId: String): ResultState<ConsentDetailsResponse>

    /**
     * Carries no payload on success, so callers read only the ResultState outcome.
     */
    suspend fun submitConsentDetails(consentId: String, contextId: String): ResultState<Unit>
}
