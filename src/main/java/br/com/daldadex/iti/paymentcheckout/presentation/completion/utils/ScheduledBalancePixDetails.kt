package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentDetailModel

/**
 * Same as the branch-and-account variant, except the receiver is identified by a Pix key.
 */
internal data class ScheduledBalancePixDetails(
    val receiverName: String,
    val receiverBank: String,
    val pixKey: String,
    val scheduledDate: String
) : DefaultPaymentDetails, PixSpecificDetails, ScheduledSpecificDetails {
    override fun getDetailModels(): List<CompletedPaymentDetailModel> {
        // Four rows in display order: receiver, Pix key, scheduled date, bank. Values are shown as
        // given, with no formatting, and empty strings still yield rows.
        return listOf(
            CompletedPaymentDetailModel(
                label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_receiver_label),
                values = listOf(RawOrResourceString.RawString(receiverName))
            ),
            CompletedPaymentDetailModel(
                label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_pix_key_label),
                values = listOf(RawOrResourceString.RawString(pixKey))
            ),
            CompletedPaymentDetailModel(
                label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_scheduled_date_label),
                values = listOf(RawOrResourceString.RawString(scheduledDate))
            ),
            CompletedPaymentDetailModel(
                label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_bank_label),
                values = listOf(RawOrResourceString.RawString(receiverBank)),
            ),
        )
    }
}
