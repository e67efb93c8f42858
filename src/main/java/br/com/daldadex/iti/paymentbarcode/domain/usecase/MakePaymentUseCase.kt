package br.com.daldadex.iti.paymentbarcode.domain.usecase

import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentBarcodeEffectPaymentModelMapper
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeEffectPaymentModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/** Pays the simulated slip; any Throwable from the call or the mapping is returned as Left. */
class MakePaymentUseCase(
    private val repository: PaymentBarcodeRepository,
    private val mapper: PaymentBarcodeEffectPaymentModelMapper
) {

    suspend operator fun invoke(): Either<Throwable, PaymentBarcodeEffectPaymentModel> = try {
        Either.Right(mapper.map(repository.makePayment()))
    } catch (throwable: Throwable) {
        Either.Left(throwable)
    }
}
