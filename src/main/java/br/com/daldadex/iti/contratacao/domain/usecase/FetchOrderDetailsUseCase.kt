/*
 * Wraps the repository's order-detail lookup for a possibly null order id in a cold flow that
 * emits one response per collection.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.response.OrderDetailResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchOrderDetailsUseCase(private val repository: AccreditationRepository) {
    suspend fun fetchOrderDetails(orderId: String?): Flow<OrderDetailResponse> = flow {
        emit(repository.getOrderDetails(orderId))
    }
}
