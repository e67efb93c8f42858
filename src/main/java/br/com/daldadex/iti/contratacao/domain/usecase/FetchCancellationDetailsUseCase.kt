/*
 * Wraps the repository's cancellation-detail lookup for an order in a cold flow that emits a
 * single response.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.response.OrderDetailResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchCancellationDetailsUseCase(private val repository: AccreditationRepository) {
    /**
     * Both ids pass through as given, nulls included; the repository call runs only when the flow
     * is collected, once per collection.
     */
    suspend fun fetchCancellationDetails(
        orderId: String?,
        orderBusinessId: String?
    ): Flow<OrderDetailResponse> =
        flow { emit(repository.getCancellationDetails(orderId, orderBusinessId)) }
}
