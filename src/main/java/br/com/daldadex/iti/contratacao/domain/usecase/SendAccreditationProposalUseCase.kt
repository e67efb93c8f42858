/*
 * Sends an accreditation proposal together with its simulation through the repository and exposes
 * the response as a single-value flow; nothing reaches the repository until the flow is collected.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.request.AccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.request.SimulateAccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationProposalResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendAccreditationProposalUseCase(private val repository: AccreditationRepository) {

    suspend fun sendAccreditationProposal(params: Params): Flow<AccreditationProposalResponse> =
        flow {
            // Both parts of Params go to the repository in one call, passed by parameter name so
            // the simulation and the proposal cannot be swapped.
            emit(
                repository.sendAccreditationProposal(
                    simulateProposal = params.simulateProposal,
                    proposal = params.proposal
                )
            )
        }

    data class Params(
        val simulateProposal: SimulateAccreditationProposalRequest,
        val proposal: AccreditationProposalRequest
    )

}
