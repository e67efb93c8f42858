/*
 * Cancels a payment consent by forwarding caller-supplied headers and a cancel request to the
 * injected repository, returning its flow without transforming, filtering or retrying it.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent

import br.com.daldadex.iti.openfinancepayment.data.dto.request.CancelConsentPayment
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinanceCancelPaymentRepository
import kotlinx.coroutines.flow.Flow

class OpenFinanceCancelPaymentConsentUseCase(
    private val openFinanceCancelPaymentRepository: OpenFinanceCancelPaymentRepository
) {
    /**
     * Unlike the other use cases here, this is not suspend, so it can be called outside a
     * coroutine to build the flow.
     */
    fun cancelPaymentConsent(
        headersParam: Map<String, String>,
        request: CancelConsentPayment
    ): Flow<Result<Any?>> {
                // Headers are passed as given; any required keys must already be in the map.
                val result =openFinanceCancelPaymentRepository.makeCancelPaymentConsent(
                    headersParam,
                    request
                )
                return result

    }
}
