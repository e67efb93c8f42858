/*
 * Three thin repositories that forward to their remote sources one to one; the payment repository
 * puts the bank slip source and the Pix code source behind a single interface.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.data

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentInputRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentTaxesAndFeesRepository

class PaymentInputRepositoryImpl(
    private val remoteSource: InvoicePaymentDataRemoteSource
) : PaymentInputRepository {
    override suspend fun getPaymentInfo() = remoteSource.getPaymentInfo()
}

class PaymentRepositoryImpl(
    private val paymentRemoteSource: PaymentRemoteSource,
    private val pixCodeRemoteSource: PixCodeRemoteSource
) : PaymentRepository {
    /**
     * A plain function, not a suspending one, so the slip request runs on whatever thread calls
     * it.
     */
    override fun getBankSlip(amount: Double) = paymentRemoteSource.payBankSlip(amount)
    override suspend fun getPixCode(amount: Double) = pixCodeRemoteSource.createPixCode(amount)
}

class PaymentTaxesAndFeesRepositoryImpl(
    private val remoteSource: PaymentTaxesAndFeesRemoteSource
) : PaymentTaxesAndFeesRepository {
    /**
     * Exposes getTaxesAndFees under the repository's name getInformationFees; the result passes
     * through unchanged.
     */
    override suspend fun getInformationFees() = remoteSource.getTaxesAndFees()
}
