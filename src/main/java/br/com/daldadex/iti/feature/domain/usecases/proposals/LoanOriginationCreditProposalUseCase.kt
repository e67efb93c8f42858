/*
 * Wraps the repository's credit-proposal call as a use case from a credit proposal request to its
 * response.
 */
package br.com.daldadex.iti.feature.domain.usecases.proposals

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationCreditProposalRequest
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationCreditProposalResponse
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationCreditProposalUseCase(private val repository: LoanOriginationRepository) :
    UseCase<LoanOriginationCreditProposalResponse, LoanOriginationCreditProposalRequest> {
    /**
     * Forwards the request unchanged and returns the repository's Single, so any failure surfaces
     * to whoever subscribes.
     */
    override fun execute(params: LoanOriginationCreditProposalRequest): Single<LoanOriginationCreditProposalResponse> {
        return repository.getCreditProposal(params)
    }
}
