/*
 * Wraps the repository's additional terminal request in a cold flow: the repository call runs only
 * when the flow is collected, and its single PinPadOrdersResponse is emitted.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.request.TechnologiesRequest
import br.com.daldadex.iti.contratacao.data.dto.response.PinPadOrdersResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestAdditionalTerminalUseCase(private val repository: AccreditationRepository) {

    suspend fun requestAdditionalTerminal(params: Params): Flow<PinPadOrdersResponse> = flow {
        emit(repository.requestAdditionalTerminal(params.technologies))
    }

    /**
     * Params carries the technologies request through unchanged.
     */
    data class Params(
        val technologies: TechnologiesRequest
    )
}
