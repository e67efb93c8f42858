/*
 * Exposes the repository's installment lookup, keyed by a business id and an optional payment id,
 * as a cold flow that emits one list.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.response.InstallmentResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchInstallmentsUseCase(private val repository: AccreditationRepository) {
    /**
     * paymentId defaults to null, so callers that have only a business id pass null through to the
     * repository.
     */
    suspend fun fetchInstallments(
        businessId: String?,
        paymentId: String? = null
    ): Flow<List<InstallmentResponse>> =
        flow {
            emit(repository.getInstallments(businessId, paymentId))
        }
}
