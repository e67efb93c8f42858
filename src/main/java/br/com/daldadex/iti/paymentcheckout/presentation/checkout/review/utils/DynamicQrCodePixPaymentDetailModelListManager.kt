/*
 * Builds the review lines for a dynamic Pix QR code: the shared receiver lines, then the debtor's
 * name and up to five amount lines read from the parameters' QR code details. Each strategy method
 * only replaces the stored list, so callers read paymentDetails after calling loadDetails or
 * refreshDetails.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.ResourceString
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.PaymentDetailModel

/**
 * The review of a dynamic Pix QR code: the receiver's lines, the debtor and, for a charge with a
 * due date, the original amount with what the due date adds or takes off.
 */
internal object DynamicQrCodePixPaymentDetailModelListManager : PaymentDetailListManagementStrategy {
    /**
     * Starts empty and keeps the last list built; being on a singleton, it is shared by every
     * caller until the next refresh.
     */
    override var paymentDetails: List<PaymentDetailModel> = emptyList()
        private set

    /**
     * Credentials are not used, so loading is the same as a refresh from the parameters.
     */
    override fun loadDetails(credentials: Credential, params: PaymentCheckoutParameters) = refreshDetails(params)

    override fun refreshDetails(params: PaymentCheckoutParameters) {
        val qrCode = params.qrCodeDetails
        // The order is debtor, original amount, fine, interest, discount, total. listOfNotNull
        // drops each absent line, and a blank debtor name is left out, so with no QR code details
        // only the receiver lines remain.
        paymentDetails = params.receiverDetails() + listOfNotNull(
            qrCode?.qrCodeDebtorName?.takeIf { it.isNotBlank() }?.let {
                PaymentDetailModel(ResourceString(R.string.payment_checkout_review_detail_item_debtor_label), it)
            },
            amountDetail(R.string.payment_checkout_review_detail_item_original_amount_label, qrCode?.originalAmount),
            amountDetail(R.string.payment_checkout_review_detail_item_fine_label, qrCode?.fine),
            amountDetail(R.string.payment_checkout_review_detail_item_interest_label, qrCode?.interest),
            amountDetail(R.string.payment_checkout_review_detail_item_discount_label, qrCode?.discount),
            amountDetail(R.string.payment_checkout_completion_detail_item_total_label, qrCode?.total)
        )
    }
}
