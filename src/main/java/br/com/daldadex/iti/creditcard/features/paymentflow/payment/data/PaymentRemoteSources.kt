package br.com.daldadex.iti.creditcard.features.paymentflow.payment.data

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.RatesResponse

/** The invoice's payment data (amounts, status, options) for the payment input. */
interface InvoicePaymentDataRemoteSource {
    suspend fun getPaymentInfo(): PaymentInfoResponse
}

/** Issues the invoice's bank slip for an amount (a blocking call of the bank's backend). */
interface PaymentRemoteSource {
    fun payBankSlip(amount: Double): PaymentBankSlipResponse
}

/** Creates a Pix copy-and-paste code paying an amount of the invoice. */
interface PixCodeRemoteSource {
    suspend fun createPixCode(amount: Double): PaymentPixCodeResponse
}

/** The charges of paying by bank slip. */
interface PaymentTaxesAndFeesRemoteSource {
    suspend fun getTaxesAndFees(): RatesResponse
}
