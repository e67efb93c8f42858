/*
 * Wraps submission of an open-loan proposal as a use case that maps a proposal request to the
 * repository's proposal response.
 */
package br.com.daldadex.iti.feature.domain.usecases.openloan

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalRequest
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalResponse
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationOpenLoanProposalUseCase(private val repository: LoanOriginationRepository) :
    UseCase<LoanOriginationOpenLoanProposalResponse,LoanOriginationOpenLoanProposalRequest> {
    /**
     * Pure delegation: the request is forwarded as is, and the repository's Single is returned
     * without mapping or error handling.
     */
    override fun execute(params: LoanOriginationOpenLoanProposalRequest): Single<LoanOriginationOpenLoanProposalResponse> {
        return repository.getOpenLoanProposal(params)
    }
}
