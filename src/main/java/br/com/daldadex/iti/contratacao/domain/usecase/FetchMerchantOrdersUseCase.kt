/*
 * Wraps the repository's merchant order list lookup for a business id in a cold flow that emits
 * one list; the class is marked deprecated.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.response.MerchantOrder
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Deprecated("The flow will be kept only until the new one is available in the backend")
class FetchMerchantOrdersUseCase(private val repository: AccreditationRepository) {
    suspend fun fetchMerchantOrders(
        businessId: String?
    ): Flow<List<MerchantOrder>> =
        flow {
            // Any exception from this call is thrown to the collector, not to the caller of
            // fetchMerchantOrders.
            emit(repository.getMerchantOrders(businessId))
        }
}
