/*
 * Exposes loan-origination terms retrieval as a use case: execute passes the request straight to
 * LoanOriginationRepository.getTermsProposal and returns its Single unchanged, so threading,
 * errors and caching all come from the repository.
 */
package br.com.daldadex.iti.feature.domain.usecases.terms

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsRequest
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsResponse
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationTermsUseCase(private val repository: LoanOriginationRepository) : UseCase<LoanOriginationGenericTermsResponse, LoanOriginationGenericTermsRequest> {
    override fun execute(params: LoanOriginationGenericTermsRequest): Single<LoanOriginationGenericTermsResponse> {
        return repository.getTermsProposal(params)
    }
}
