/*
 * Forwards listing requests unchanged to the repository, so its suspended Outcome, either success
 * or PixCredentialsErrorEntity, passes straight to the caller.
 */
package br.com.daldadex.iti.paymentcheckout.domain.usecase

import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.repository.CheckoutRepository

class ListCredentialsUseCase(private val checkoutRepository: CheckoutRepository) {
    suspend fun execute(
        parameters: PaymentCheckoutParameters
    ) =
        checkoutRepository.listCredentials(parameters = parameters)
}
