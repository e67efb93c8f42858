/*
 * Runs a scheduled payment through the repository and maps its response into a
 * PaymentBarcodeEffectPaymentModel. The call passes no data, so the repository alone decides what
 * is scheduled.
 */
package br.com.daldadex.iti.paymentbarcode.domain.usecase

import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentBarcodeEffectPaymentModelMapper
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeEffectPaymentModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class PerformSchedulePaymentUseCase(
    private val repository: PaymentBarcodeRepository,
    private val mapper: PaymentBarcodeEffectPaymentModelMapper
) {

    /**
     * Any throwable from the repository call or the mapping becomes Either.Left, and success wraps
     * the mapped model in Right.
     */
    suspend fun performSchedulePayment(): Either<Throwable, PaymentBarcodeEffectPaymentModel> = try {
        val response = repository.performSchedule()
        val result = mapper.map(response)
        Either.Right(result)
    } catch (throwable: Throwable) {
        Either.Left(throwable)
    }
}
