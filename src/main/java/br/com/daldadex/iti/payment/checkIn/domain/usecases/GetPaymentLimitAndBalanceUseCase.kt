/*
 * Passes a DestinationHolderRequestDTO to PaymentValueRepository.getPaymentScreenAmount and
 * returns its Outcome untouched: the screen amount response on success, or a
 * PaymentLimitAndBalanceError. Callers use invoke syntax, as in useCase(dto).
 */
package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.data.model.dto.DestinationHolderRequestDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentScreenAmountResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentLimitAndBalanceError
import br.com.daldadex.iti.payment.checkIn.domain.repository.PaymentValueRepository

class GetPaymentLimitAndBalanceUseCase(private val repository: PaymentValueRepository) {
    suspend operator fun invoke(dto: DestinationHolderRequestDTO): Outcome<PaymentScreenAmountResponseDTO, PaymentLimitAndBalanceError> =
        repository.getPaymentScreenAmount(dto)
}
