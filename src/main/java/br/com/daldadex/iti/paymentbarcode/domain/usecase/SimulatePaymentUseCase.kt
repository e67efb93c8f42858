/*
 * Asks the repository to simulate a payment and discards any result: Right(Unit) when it returns,
 * Left with the throwable on any failure.
 */
package br.com.daldadex.iti.paymentbarcode.domain.usecase

import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class SimulatePaymentUseCase(
    private val repository: PaymentBarcodeRepository
) {

    suspend fun simulatePayment(): Either<Throwable, Unit> = try {
        repository.simulatePayment()
        Either.Right(Unit)
    } catch (throwable: Throwable) {
        Either.Left(throwable)
    }
}
