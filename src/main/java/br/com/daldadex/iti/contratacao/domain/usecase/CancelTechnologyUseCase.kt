/*
 * Wraps the technology cancellation in a cold flow. The request is sent only when the flow is
 * collected, the response is emitted once, and a thrown error ends the flow.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.request.CancelTechnologyRequest
import br.com.daldadex.iti.contratacao.data.dto.response.CancelMerchantResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CancelTechnologyUseCase(private val repository: AccreditationRepository) {
    fun cancelTechnology(request: CancelTechnologyRequest): Flow<CancelMerchantResponse> =
        flow { emit(repository.cancelTechnology(request)) }
}
