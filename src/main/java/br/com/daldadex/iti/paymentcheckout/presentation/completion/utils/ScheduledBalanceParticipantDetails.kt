package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentDetailModel

/**
 * Completion details for a scheduled payment to a receiver identified by branch and account
 * number. It holds only the raw strings that are shown.
 */
internal data class ScheduledBalanceParticipantDetails(
    val receiverName: String,
    val receiverBank: String,
    val branch: String,
    val account: String,
    val scheduledDate: String
) : DefaultPaymentDetails, ParticipantSpecificDetails, ScheduledSpecificDetails {
    override fun getDetailModels(): List<CompletedPaymentDetailModel> {
        // The list order is the display order: receiver, branch, account, scheduled date, then
        // bank. Values are passed as raw text, so an empty field still produces a row.
        return listOf(
            CompletedPaymentDetailModel(
                label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_receiver_label),
                values = listOf(RawOrResourceString.RawString(receiverName))
            ),
            CompletedPaymentDetailModel(
                label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_branch_label),
                values = listOf(RawOrResourceString.RawString(branch))
            ),
            CompletedPaymentDetailModel(
                label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_account_label),
                values = listOf(RawOrResourceString.RawString(account))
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
