/*
 * Validates a payment barcode by mapping the caller's barcode model to a request, sending it
 * through the repository, and mapping the response to a validation model. The suspend call returns
 * an Either, so a failure at any of these three steps comes back as Left instead of being thrown.
 */
package br.com.daldadex.iti.paymentbarcode.domain.usecase

import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository
import br.com.daldadex.iti.paymentbarcode.data.request.ValidationPaymentBarcodeRequest
import br.com.daldadex.iti.paymentbarcode.data.response.ValidationPaymentBarcodeResponse
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentBarcodeValidationModelMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.ValidationPaymentBarcodeRequestMapper
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeValidationModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class ValidatePaymentBarcodeUseCase(
    private val repository: PaymentBarcodeRepository,
    private val validationModelMapper: PaymentBarcodeValidationModelMapper,
    private val barcodeDataRequestMapper: ValidationPaymentBarcodeRequestMapper
) {
    suspend fun validate(params: Params): Either<Throwable, PaymentBarcodeValidationModel> {
        return try {
            // Mapping runs inside the try, so a mapper exception is returned as Left, just like a
            // repository error.
            val request: ValidationPaymentBarcodeRequest = barcodeDataRequestMapper.mapToValidationRequest(params.data)
            val response: ValidationPaymentBarcodeResponse = repository.validatePaymentBarcode(request)
            val model: PaymentBarcodeValidationModel = validationModelMapper.toValidationModel(response)
            Either.Right(model)
        } catch (error: Throwable) {
            Either.Left(error)
        }
    }

    data class Params(val data: PaymentBarcodeModel)
}
