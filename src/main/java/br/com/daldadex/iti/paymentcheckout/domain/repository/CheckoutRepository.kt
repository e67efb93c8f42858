/*
 * Hides the checkout data source behind two suspending calls. Each returns an Outcome that carries
 * either the success entity or a PixCredentialsErrorEntity, so callers must handle both branches.
 */
package br.com.daldadex.iti.paymentcheckout.domain.repository

import br.com.daldadex.iti.paymentcheckout.core.Outcome
import br.com.daldadex.iti.paymentcheckout.domain.entity.ListCredentialsEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.UpdatedDuePaymentQRCodeDataAndCredentials

interface CheckoutRepository {
    suspend fun listCredentials(
        parameters: PaymentCheckoutParameters
    ): Outcome<ListCredentialsEntity, PixCredentialsErrorEntity>

    /**
     * Returns the new QR code data together with the credentials in one result.
     */
    suspend fun updateDuePaymentQRCode(
        paymentOrderId: String,
        expectedPaymentDate: String
    ): Outcome<UpdatedDuePaymentQRCodeDataAndCredentials, PixCredentialsErrorEntity>
}
