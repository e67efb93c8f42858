/*
 * Fetches one proposal's details by forwarding the caller's request, unchanged, to the repository.
 */
package br.com.daldadex.iti.reinsertion.domain.usecase

import br.com.daldadex.iti.reinsertion.data.api.ReinsertionRepository
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.request.ProposalDetailsRequest
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * The details of the selected proposal, for the agreement summary.
 */
class GetProposalDetailsUseCase(private val repository: ReinsertionRepository) {

    /**
     * Suspends, so it must be called from a coroutine; the result is either a Failure or the
     * ProposalDetailsResponse, passed on exactly as the repository returns it.
     */
    suspend fun execute(request: ProposalDetailsRequest): Either<Failure, ProposalDetailsResponse> = repository.getProposalDetails(request)
}
