/*
 * Turns the throwing web proposal call into a cold flow: each collection calls the server once,
 * and errors reach the collector.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.response.WebProposalResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchWebProposalUseCase(private val repository: AccreditationRepository) {
    fun execute(): Flow<WebProposalResponse> = flow { emit(repository.getWebProposal()) }
}
