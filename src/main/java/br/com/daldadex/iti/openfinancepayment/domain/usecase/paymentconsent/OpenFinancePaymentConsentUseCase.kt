/*
 * Creates a payment consent by sending caller headers and consent parameters to the injected
 * repository and returning the repository's result flow directly.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent

import br.com.daldadex.iti.openfinancepayment.data.dto.request.PaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinancePaymentConsentRepository
import kotlinx.coroutines.flow.Flow

class OpenFinancePaymentConsentUseCase(
    private val paymentRepository: OpenFinancePaymentConsentRepository
) {
    /**
     * Both arguments go through untouched, so header contents and request validity are the
     * caller's or repository's responsibility.
     */
    suspend fun paymentConsent(
        headersParam: Map<String, String>,
        paymentConsentParams: PaymentConsentRequest
    ): Flow<Result<Any?>> {
        return paymentRepository.paymentConsent(headersParam, paymentConsentParams)
    }
}
