/*
 * Loads a payment receipt by its auth value and maps the response into a
 * PaymentBarcodeReceiptDetailModel, which is returned as Right.
 */
package br.com.daldadex.iti.paymentbarcode.domain.usecase

import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository
import br.com.daldadex.iti.paymentbarcode.domain.extensions.toFailure
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentBarcodeReceiptDetailMapper
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class PaymentBarcodeReceiptDetailUseCase(
    private val repository: PaymentBarcodeRepository,
    private val receiptMapper: PaymentBarcodeReceiptDetailMapper
) {

    /**
     * auth is passed unchanged to the repository's receipt lookup.
     */
    data class Params(val auth: String)

    suspend fun consultReceiptDetail(params: Params): Either<Failure, PaymentBarcodeReceiptDetailModel> {
        return try {
            val response = repository.getBarcodeReceipt(params.auth)
            val model = receiptMapper.toDetailModel(response)

            Either.Right(model)
        } catch (exception: Exception) {
            // Only Exception is caught, so an Error still propagates to the caller; a caught
            // exception is turned into the returned Either by toFailure.
            exception.toFailure()
        }
    }
}
