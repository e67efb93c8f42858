/*
 * A scheduled balance payment sent by Pix is turned into the rows of the completion screen's
 * detail list. The detailModels getter pairs each of four strings with a resource label, in the
 * order receiver, Pix key, scheduled date and bank. The class also carries the
 * DefaultPaymentDetails, PixSpecificDetails and ScheduledSpecificDetails marker types.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentDetailModel

internal data class ScheduledBalancePixDetails(
    val receiverName: String,
    val receiverBank: String,
    val pixKey: String,
    val scheduledDate: String
) : DefaultPaymentDetails, PixSpecificDetails, ScheduledSpecificDetails {
    /**
     * A new list is built on each read. The single Pix key row replaces the branch and account
     * rows of ScheduledBalanceParticipantDetails, and the values are passed through unformatted.
     */
    override val detailModels: List<CompletedPaymentDetailModel>
        get() {
        return listOf(
            CompletedPaymentDetailModel(
                title = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_receiver_label),
                description = listOf(RawOrResourceString.RawString(receiverName))
            ),
            CompletedPaymentDetailModel(
                title = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_pix_key_label),
                description = listOf(RawOrResourceString.RawString(pixKey))
            ),
            CompletedPaymentDetailModel(
                title = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_scheduled_date_label),
                description = listOf(RawOrResourceString.RawString(scheduledDate))
            ),
            CompletedPaymentDetailModel(
                title = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_bank_label),
                description = listOf(RawOrResourceString.RawString(receiverBank)),
            ),
        )
    }
}
