/*
 * Makes a payment from a consent request by delegating to the injected repository and exposing its
 * flow of Result values.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent

import br.com.daldadex.iti.openfinancepayment.data.dto.request.MakePaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinanceMakePaymentRepository
import kotlinx.coroutines.flow.Flow

class OpenFinanceMakePaymentUseCase(
    private val openFinanceMakePaymentRepository: OpenFinanceMakePaymentRepository
) {
    /**
     * One request in, one flow out; the returned flow is passed through without being collected
     * here.
     */
    suspend fun makePayment(
        makePaymentParam: MakePaymentConsentRequest
    ): Flow<Result<Any?>> = openFinanceMakePaymentRepository.makePayment(makePaymentParam)
}
