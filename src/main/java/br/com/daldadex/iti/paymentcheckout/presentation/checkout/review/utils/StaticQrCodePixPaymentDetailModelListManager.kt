/*
 * Builds the review lines for a static Pix QR code: the receiver lines, followed by the message
 * the code requests from the payer when there is one.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.ResourceString
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.PaymentDetailModel

/**
 * The review of a static Pix QR code: the receiver's lines and the code's message.
 */
internal object StaticQrCodePixPaymentDetailModelListManager : PaymentDetailListManagementStrategy {
    override var paymentDetails: List<PaymentDetailModel> = emptyList()
        private set

    /**
     * Credentials are not used, so loading rebuilds the list from the parameters just as a refresh
     * does.
     */
    override fun loadDetails(credentials: Credential, params: PaymentCheckoutParameters) = refreshDetails(params)

    override fun refreshDetails(params: PaymentCheckoutParameters) {
        // Missing details, a missing message and a blank message all leave only the receiver
        // lines.
        val message = params.qrCodeDetails?.requestedInfoFromPayer?.takeIf { it.isNotBlank() }
        paymentDetails = params.receiverDetails() + listOfNotNull(
            message?.let { PaymentDetailModel(ResourceString(R.string.payment_checkout_review_detail_item_message_label), it) }
        )
    }
}
