package com.daldadex.iti.flows.paymentconfirmation.domain.usecase

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.flows.paymentconfirmation.data.models.PaymentQrCodePixRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.SalePixRepository
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure

/** Sends the sale of a Pix QR code (its EMV payload) for the given amount. */
class SendPaymentQrCodePixUseCase(private val repository: SalePixRepository) {
    suspend fun sendPaymentQrCodePix(qrCode: String, value: Double): Either<out Failure, Any> =
        repository.sendSalePix(PaymentQrCodePixRequest(qrCode, value))
}
