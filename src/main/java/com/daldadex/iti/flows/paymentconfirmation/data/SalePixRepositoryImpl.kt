/*
 * Sends a Pix QR code sale and returns the service's answer as Right. Any exception becomes Left:
 * a BackendFailure carrying the error code when errorDetails finds one, or Unknown when that code
 * is null, empty or only whitespace. No dispatcher is switched here.
 */
package com.daldadex.iti.flows.paymentconfirmation.data

import com.daldadex.iti.core.extensions.errorDetails
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.flows.paymentconfirmation.data.models.PaymentQrCodePixRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.SalePixRepository
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure

class SalePixRepositoryImpl(private val salePixApi: SalePixApi) : SalePixRepository {

    override suspend fun sendSalePix(request: PaymentQrCodePixRequest): Either<out Failure, Any> =
        try {
            Either.Right(salePixApi.sendSalePix(request))
        } catch (exception: Exception) {
            val errorCode = exception.errorDetails().errorCode
            Either.Left(if (errorCode.isNullOrBlank()) Failure.Unknown else Failure.BackendFailure(errorCode))
        }
}
