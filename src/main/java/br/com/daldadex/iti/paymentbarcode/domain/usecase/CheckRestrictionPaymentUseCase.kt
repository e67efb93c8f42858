/*
 * Checks whether a barcode payment is restricted. It builds a request from the query id and
 * payment date, sends it through the repository, maps the response to a RestrictionPaymentModel
 * and returns the result wrapped in Either. Callers pass a Params object and branch on Right or
 * Left.
 */
package br.com.daldadex.iti.paymentbarcode.domain.usecase

import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository
import br.com.daldadex.iti.paymentbarcode.domain.mapper.CheckRestrictionRequestMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.RestrictionPaymentModelMapper
import br.com.daldadex.iti.paymentbarcode.domain.model.RestrictionPaymentModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class CheckRestrictionPaymentUseCase(
    private val repository: PaymentBarcodeRepository,
    private val checkRestrictionRequestMapper: CheckRestrictionRequestMapper,
    private val modelMapper: RestrictionPaymentModelMapper
) {
    suspend operator fun invoke(params: Params): Either<Throwable, RestrictionPaymentModel> {
        return try {
            val checkRestrictionRequest = checkRestrictionRequestMapper.map(
                params.barcodeQueryId,
                params.paymentDate
            )

            val restrictionPaymentResponse =
                repository.checkRestrictionPayment(checkRestrictionRequest)

            val restrictionPaymentModel =
                modelMapper.toRestrictionModel(restrictionPaymentResponse)

            Either.Right(restrictionPaymentModel)
        } catch (error: Throwable) {
            Either.Left(error)
        }
    }

    data class Params(
        val barcodeQueryId: String,
        val paymentDate: String
    )
}
