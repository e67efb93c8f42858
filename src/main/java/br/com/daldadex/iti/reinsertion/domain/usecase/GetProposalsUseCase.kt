package br.com.daldadex.iti.reinsertion.domain.usecase

import br.com.daldadex.iti.reinsertion.data.api.ReinsertionRepository
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.request.GetProposalsRequest
import br.com.daldadex.iti.reinsertion.domain.model.response.GetProposalsResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * The proposals for the selected wallets, with what the customer changed in the simulation.
 */
class GetProposalsUseCase(private val repository: ReinsertionRepository) {

    suspend fun execute(request: GetProposalsRequest): Either<Failure, GetProposalsResponse> = repository.getProposals(request)
}
