package br.com.daldadex.iti.paymentcheckout.domain.usecase

import br.com.daldadex.iti.paymentcheckout.domain.repository.CheckoutRepository

class UpdateDuePaymentQRCodeAndCredentialsUseCase(
    private val checkoutRepository: CheckoutRepository
) {

    /**
     * Both arguments are Strings, so they are passed by name to keep them from being swapped.
     */
    suspend fun execute(paymentOrderId: String, expectedPaymentDate: String) =
        checkoutRepository.updateDuePaymentQRCode(
            paymentOrderId = paymentOrderId,
            expectedPaymentDate = expectedPaymentDate
        )
}
