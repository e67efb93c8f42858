package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CancelOrderUseCase(private val repository: AccreditationRepository) {
    /** Emits once (no body) when the order is cancelled. */
    fun cancelOrder(merchantId: String, orderId: String): Flow<Void?> = flow {
        repository.cancelOrder(merchantId, orderId)
        emit(null)
    }
}
