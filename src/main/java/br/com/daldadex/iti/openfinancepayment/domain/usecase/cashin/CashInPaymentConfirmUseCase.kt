/*
 * Confirms a cash-in payment by passing the confirmation request to the injected repository, so
 * all request building, network work and error wrapping live there.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CashInConfirmPaymentRequest
import br.com.daldadex.iti.openfinancepayment.data.repository.cashin.CashInPaymentConfirmRepository
import kotlinx.coroutines.flow.Flow

class CashInPaymentConfirmUseCase(
    private val cashInPaymentConfirmRepository: CashInPaymentConfirmRepository
) {
    /**
     * Success and failure both arrive as Result items in the flow rather than as thrown exceptions
     * from this call, as far as the signature shows.
     */
    suspend fun confirmPayment(
        cashInPaymentConfirmRequest: CashInConfirmPaymentRequest
    ): Flow<Result<Any?>> = cashInPaymentConfirmRepository.fetchCashInConfirmation(cashInPaymentConfirmRequest)
}
