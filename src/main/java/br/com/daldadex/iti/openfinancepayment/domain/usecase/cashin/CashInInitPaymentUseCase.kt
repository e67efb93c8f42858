/*
 * Starts a cash-in payment from a confirmation value object by passing it to the injected
 * repository and returning that repository's flow unchanged.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInConfirmationVO
import br.com.daldadex.iti.openfinancepayment.data.repository.cashin.CashInInitPaymentRepository
import kotlinx.coroutines.flow.Flow

class CashInInitPaymentUseCase(
    private val cashInInitPaymentRepository: CashInInitPaymentRepository
) {
    /**
     * Being suspend, this can only be called from a coroutine, though the work happens when the
     * returned flow is collected.
     */
    suspend fun initPayment(cashInConfirmation: CashInConfirmationVO): Flow<Result<Any?>> =
        cashInInitPaymentRepository.fetchCashInInitPayment(cashInConfirmation)
}
