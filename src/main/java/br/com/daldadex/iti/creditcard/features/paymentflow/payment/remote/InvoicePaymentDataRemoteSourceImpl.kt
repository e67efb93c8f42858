/*
 * Fulfils the invoice payment data source by delegating getPaymentInfo to PaymentInputApi, passing
 * its response and errors straight through.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.InvoicePaymentDataRemoteSource

class InvoicePaymentDataRemoteSourceImpl(private val api: PaymentInputApi) :
    InvoicePaymentDataRemoteSource {
    override suspend fun getPaymentInfo() = api.getPaymentInfo()

    companion object
}
