/*
 * Runs authentication and then proposal formalization in sequence, taking both requests from one
 * params object.
 */
package br.com.daldadex.iti.feature.domain.usecases.proposals

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.features.proposals.LoanOriginationFormalizeProposalParams
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationFormalizeProposalUseCase(private val repository: LoanOriginationRepository) :
    UseCase<Any, LoanOriginationFormalizeProposalParams> {
    override fun execute(params: LoanOriginationFormalizeProposalParams): Single<Any> {

        // flatMap starts formalization only after authentication succeeds and discards the
        // authentication result; an authentication error ends the chain without formalizing.
        return repository.getAuthentication(params.authenticationRequest)
            .flatMap { repository.getFormalizeProposal(params.formalizeProposalRequest) }

    }
}
