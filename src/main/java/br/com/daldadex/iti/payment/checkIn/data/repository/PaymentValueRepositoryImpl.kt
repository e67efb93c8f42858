/*
 * Implements the payment-value repository by sending both calls to one injected data source and
 * returning its Outcome unchanged. For payment-method lookups, a presentation-layer mapper first
 * turns the domain info object into a request DTO. The screen-amount lookup passes its request DTO
 * straight through.
 */
package br.com.daldadex.iti.payment.checkIn.data.repository

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.data.model.dto.DestinationHolderRequestDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentScreenAmountResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.source.PaymentValueDataSource
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentMethodsInfoDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentLimitAndBalanceError
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentMethodsError
import br.com.daldadex.iti.payment.checkIn.domain.repository.PaymentValueRepository
import br.com.daldadex.iti.payment.checkIn.presentation.mapper.PaymentMethodsRequestDTOMapper

internal class PaymentValueRepositoryImpl(
    private val dataSource: PaymentValueDataSource
) : PaymentValueRepository {
    /**
     * This method adds no error handling or mapping of its own, so any failure reaches the caller
     * as the data source's PaymentMethodsError outcome.
     */
    override suspend fun getPaymentMethods(dto: PaymentMethodsInfoDTO): Outcome<PaymentMethodsResponseDTO, PaymentMethodsError> =
        dataSource.getPaymentMethods(PaymentMethodsRequestDTOMapper.toRequestDTO(dto))

    /**
     * The screen amount is served by the data source's limit-and-balance call.
     */
    override suspend fun getPaymentScreenAmount(dto: DestinationHolderRequestDTO): Outcome<PaymentScreenAmountResponseDTO, PaymentLimitAndBalanceError> =
        dataSource.getPaymentLimitAndBalance(dto)
}
