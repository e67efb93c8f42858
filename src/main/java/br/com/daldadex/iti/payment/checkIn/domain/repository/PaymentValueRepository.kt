/*
 * Domain contract for the payment value screen's two lookups. Each answers with an Outcome holding
 * a response DTO or its own error type, and Koin binds it to PaymentValueRepositoryImpl.
 */
package br.com.daldadex.iti.payment.checkIn.domain.repository

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.data.model.dto.DestinationHolderRequestDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentScreenAmountResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentMethodsInfoDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentLimitAndBalanceError
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentMethodsError

interface PaymentValueRepository {
    /**
     * Backs GetPaymentMethodsUseCase, which passes its dto through unchanged.
     */
    suspend fun getPaymentMethods(dto: PaymentMethodsInfoDTO): Outcome<PaymentMethodsResponseDTO, PaymentMethodsError>
    /**
     * Backs GetPaymentLimitAndBalanceUseCase, which also forwards its dto as is.
     */
    suspend fun getPaymentScreenAmount(dto: DestinationHolderRequestDTO): Outcome<PaymentScreenAmountResponseDTO, PaymentLimitAndBalanceError>
}
