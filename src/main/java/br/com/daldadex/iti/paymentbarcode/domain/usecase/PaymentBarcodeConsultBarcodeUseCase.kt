/*
 * Fetches the detail of a barcode: the three Params values are built into a request, the
 * repository fetches the detail for it, and the reply is mapped into a PaymentBarcodeModel. Any
 * throwable from those steps is returned as Either.Left rather than thrown.
 */
package br.com.daldadex.iti.paymentbarcode.domain.usecase

import br.com.daldadex.iti.paymentbarcode.data.mapper.PaymentBarcodeConsultBarcodeRequestMapper
import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentBarcodeConsultBarcodeMapper
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class PaymentBarcodeConsultBarcodeUseCase(
    private val repository: PaymentBarcodeRepository,
    private val consultBarcodeMapper: PaymentBarcodeConsultBarcodeMapper,
    private val consultBarcodeRequestMapper: PaymentBarcodeConsultBarcodeRequestMapper
) {

    data class Params(
        val barcode: String,
        val barcodeInputType: Int,
        val routeName: String
    )

    /**
     * Building the request is inside the try as well, so a failing request mapper also ends up as
     * Left.
     */
    suspend fun consultBarcode(params: Params): Either<Throwable, PaymentBarcodeModel> = try {
        val consultBarcodeRequest = consultBarcodeRequestMapper.createConsultRequest(
            params.barcode,
            params.barcodeInputType,
            params.routeName
        )
        Either.Right(
            consultBarcodeMapper.map(repository.getBarcodeDetail(consultBarcodeRequest))
        )
    } catch (throwable: Throwable) {
        Either.Left(throwable)
    }
}
