/*
 * Implements the checkout repository by building request DTOs, calling CheckoutApi and turning
 * each response into an Outcome. Both operations follow the same path: send the request, return
 * Failure when the response carries an error or restriction object, and otherwise map the body
 * into a domain entity and return Success. Any exception thrown while building, calling or mapping
 * is caught and converted by ListCredentialsErrorMapper.fromException, so callers get a Failure
 * instead of an exception. The class holds no state besides the injected API.
 */
package br.com.daldadex.iti.paymentcheckout.data.repository

import br.com.daldadex.iti.paymentcheckout.core.Failure
import br.com.daldadex.iti.paymentcheckout.core.Outcome
import br.com.daldadex.iti.paymentcheckout.core.Success
import br.com.daldadex.iti.paymentcheckout.data.dto.PaymentOrderDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.UpdateQRCodePaymentDateAndCredentialsRequestDTO
import br.com.daldadex.iti.paymentcheckout.data.mapper.ListCredentialsDataMapper
import br.com.daldadex.iti.paymentcheckout.data.mapper.ListCredentialsErrorMapper
import br.com.daldadex.iti.paymentcheckout.data.mapper.UpdateDuePaymentQRCodeAndCredentialsDataMapper
import br.com.daldadex.iti.paymentcheckout.data.source.CheckoutApi
import br.com.daldadex.iti.paymentcheckout.domain.entity.ListCredentialsEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.UpdatedDuePaymentQRCodeDataAndCredentials
import br.com.daldadex.iti.paymentcheckout.domain.repository.CheckoutRepository

/**
 * Implementação do CheckoutRepository
 * Orquestra DTOs, Mappers e API
 */
class CheckoutRepositoryImpl(
    private val checkoutApi: CheckoutApi
) : CheckoutRepository {

    override suspend fun listCredentials(
        parameters: PaymentCheckoutParameters
    ): Outcome<ListCredentialsEntity, PixCredentialsErrorEntity> {
        return try {
            // Converter parâmetros para DTO usando mapper
            val requestDTO = with(ListCredentialsDataMapper) { parameters.toRequestDTO() }

            // Chamar API
            val response = checkoutApi.listCredentials(requestDTO)

            // Verificar se há erro na resposta
            if (response.error != null) {
                // The error check runs before mapping, so a response carrying an error is never
                // converted into credentials, even if it also holds data.
                val error = ListCredentialsErrorMapper.toDomainError(response.error)
                return Failure(error)
            }

            // Converter resposta para domínio usando mapper
            val credentials = with(ListCredentialsDataMapper) { response.toListCredentialsEntity() }

            Success(credentials)
        } catch (exception: Exception) {
            // This also catches exceptions thrown by the error mapper inside the early-return
            // branch, since that code sits within the try.
            val error = ListCredentialsErrorMapper.fromException(exception)
            Failure(error)
        }
    }

    override suspend fun updateDuePaymentQRCode(
        paymentOrderId: String,
        expectedPaymentDate: String
    ): Outcome<UpdatedDuePaymentQRCodeDataAndCredentials, PixCredentialsErrorEntity> {
        return try {
            // Only the payment order id, wrapped in a PaymentOrderDTO, and the new expected date
            // are sent.
            val requestDTO = UpdateQRCodePaymentDateAndCredentialsRequestDTO(
                payment = PaymentOrderDTO(paymentOrderId = paymentOrderId),
                expectedPaymentDate = expectedPaymentDate
            )

            val response = checkoutApi.updateDuePaymentQRCodeAndCredentials(requestDTO)

            // A non-null restriction is mapped by the same error mapper used for listing
            // credentials and ends the call as Failure.
            if (response.restriction != null) {
                val error = ListCredentialsErrorMapper.toDomainError(response.restriction)
                return Failure(error)
            }

            val mappedResponse = UpdateDuePaymentQRCodeAndCredentialsDataMapper
                .mapUpdateDuePaymentResponse(response)

            Success(mappedResponse)
        } catch (exception: Exception) {
            val error = ListCredentialsErrorMapper.fromException(exception)
            Failure(
                if (error is PixCredentialsErrorEntity.UnexpectedError) {
                    PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError()
                } else {
                    error
                }
            )
        }
    }
}
