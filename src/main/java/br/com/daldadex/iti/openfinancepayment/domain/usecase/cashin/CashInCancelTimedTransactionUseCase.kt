/*
 * Cancels a timed cash-in transaction by handing the caller's request to the repository given at
 * construction, with no checks or changes of its own.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CancelTimedCashInRequest
import br.com.daldadex.iti.openfinancepayment.data.repository.cashin.CashInCancelTimedTransactionRepository
import kotlinx.coroutines.flow.Flow

class CashInCancelTimedTransactionUseCase(
    private val cashInCancelTimedTransactionRepository: CashInCancelTimedTransactionRepository
) {
    /**
     * Returns the repository's flow as it is; each emitted Result carries an untyped Any? value,
     * so collectors must know what the repository puts inside.
     */
    suspend fun cancelTimedTransaction(
        cancelTimedCashInRequest: CancelTimedCashInRequest
    ): Flow<Result<Any?>> = cashInCancelTimedTransactionRepository.fetchCancelTimedTransaction(cancelTimedCashInRequest)
}
