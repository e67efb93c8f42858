package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils

import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.PaymentDetailModel

/**
 * The review of a Pix to a key or to an account typed by the user: the receiver's lines.
 */
internal object KeyOrParticipantAccountPixPaymentDetailModelListManager : PaymentDetailListManagementStrategy {
    override var paymentDetails: List<PaymentDetailModel> = emptyList()
        private set

    override fun loadDetails(credentials: Credential, params: PaymentCheckoutParameters) = refreshDetails(params)

    override fun refreshDetails(params: PaymentCheckoutParameters) {
        paymentDetails = params.receiverDetails()
    }
}
