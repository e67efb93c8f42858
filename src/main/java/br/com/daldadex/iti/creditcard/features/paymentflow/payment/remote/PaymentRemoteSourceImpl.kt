/*
 * Pays an invoice by bank slip: wraps the amount in a PaymentBankSlipRequest and calls
 * PaymentApi.payInvoice, returning its response unchanged.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipRequest
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipResponse

class PaymentRemoteSourceImpl(private val api: PaymentApi) : PaymentRemoteSource {
    /**
     * No check on amount happens here; zero or negative values are sent as given.
     */
    override fun payBankSlip(amount: Double): PaymentBankSlipResponse {
        return api.payInvoice(PaymentBankSlipRequest(amount))
    }
}
