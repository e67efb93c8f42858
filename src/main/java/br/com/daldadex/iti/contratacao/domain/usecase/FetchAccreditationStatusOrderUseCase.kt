/*
 * Forwards both ids to the repository's status call and returns its Either unchanged, failures
 * included.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository

class FetchAccreditationStatusOrderUseCase(private val repository: AccreditationRepository) {
    suspend fun execute(merchantId: String, orderId: String) = repository.getStatusOrder(merchantId, orderId)
}
