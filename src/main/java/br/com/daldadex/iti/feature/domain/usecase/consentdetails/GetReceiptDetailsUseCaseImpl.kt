/*
 * Forwards the consent id and the context id to ConsentDetailsRepository unchanged.
 */
package br.com.daldadex.iti.feature.domain.usecase.consentdetails

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.response.ConsentDetailsResponse
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDetailsRepository

/** Fetches the consent details through [repository]. */
internal class GetReceiptDetailsUseCaseImpl(
    private val repository: ConsentDetailsRepository
) : GetReceiptDetailsUseCase {
    /**
     * Success and failure alike come back as the repository's ResultState, with no mapping or
     * retry here.
     */
    override suspend fun invoke(consentId: String, contextId: String): ResultState<ConsentDetailsResponse> =
        repository.fetchConsentDetails(consentId, contextId)
}
