/*
 * Domain contracts for the payment flow's data: invoice payment info, bank slip and Pix code
 * creation, and bank slip charges, each returning its remote response model.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.RatesResponse

interface PaymentInputRepository {
    suspend fun getPaymentInfo(): PaymentInfoResponse
}

interface PaymentRepository {
    /**
     * The only call in these contracts that does not suspend.
     */
    fun getBankSlip(amount: Double): PaymentBankSlipResponse
    suspend fun getPixCode(amount: Double): PaymentPixCodeResponse
}

interface PaymentTaxesAndFeesRepository {
    suspend fun getInformationFees(): RatesResponse
}
