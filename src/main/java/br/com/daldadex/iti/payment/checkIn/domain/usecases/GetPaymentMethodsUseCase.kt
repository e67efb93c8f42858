/*
 * Forwards the PaymentMethodsInfoDTO to PaymentValueRepository.getPaymentMethods and returns its
 * Outcome as is: the methods response or a PaymentMethodsError. Callers invoke it like a function,
 * as in useCase(dto).
 */
package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentMethodsInfoDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentMethodsError
import br.com.daldadex.iti.payment.checkIn.domain.repository.PaymentValueRepository

class GetPaymentMethodsUseCase(private val repository: PaymentValueRepository) {
    suspend operator fun invoke(dto: PaymentMethodsInfoDTO): Outcome<PaymentMethodsResponseDTO, PaymentMethodsError> =
        repository.getPaymentMethods(dto)
}
