/*
 * Asks PixRepository for the Pix status and returns it as is, since the status type has no failure
 * form.
 */
package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentStatusDTO
import br.com.daldadex.iti.payment.checkIn.domain.repository.PixRepository

class CheckPaymentStatusUseCase(private val repository: PixRepository) {
    suspend operator fun invoke(): PaymentStatusDTO = repository.getPaymentStatus()
}
