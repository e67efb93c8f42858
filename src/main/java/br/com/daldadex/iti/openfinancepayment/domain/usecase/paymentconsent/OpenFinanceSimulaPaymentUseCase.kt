/*
 * Simulates a payment under a consent by passing the simulation request to the injected
 * repository, letting callers preview it through the same flow contract.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent

import br.com.daldadex.iti.openfinancepayment.data.dto.request.SimulatePaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinancePaymentSimulaRepository
import kotlinx.coroutines.flow.Flow

class OpenFinanceSimulaPaymentUseCase(
    private val openFinancePaymentSimulaRepository: OpenFinancePaymentSimulaRepository
) {
    /**
     * Returns the repository flow unchanged; the simulated outcome comes as Result<Any?> and needs
     * casting by whoever collects it.
     */
    suspend fun simulatePayment(
        simulaPaymentParam: SimulatePaymentConsentRequest
    ): Flow<Result<Any?>> = openFinancePaymentSimulaRepository.makeSimulaPayment(simulaPaymentParam)
}
