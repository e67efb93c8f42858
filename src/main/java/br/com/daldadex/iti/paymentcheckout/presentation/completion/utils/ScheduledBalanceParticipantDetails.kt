/*
 * A scheduled balance payment to a bank branch and account is turned into the rows of the
 * completion screen's detail list. The data class holds five display strings. Its detailModels
 * getter wraps each string as a raw-string description under a resource-string label. The class
 * also carries the DefaultPaymentDetails, ParticipantSpecificDetails and ScheduledSpecificDetails
 * marker types.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentDetailModel

/**
 * All five values are shown exactly as given, with no formatting or validation applied before they
 * reach the screen.
 */
internal data class ScheduledBalanceParticipantDetails(
    val receiverName: String,
    val receiverBank: String,
    val branch: String,
    val account: String,
    val scheduledDate: String
) : DefaultPaymentDetails, ParticipantSpecificDetails, ScheduledSpecificDetails {
    /**
     * A new list is built on each read. The order is receiver, branch, account, scheduled date and
     * then bank, so the bank row comes last even though receiverBank is the second constructor
     * field.
     */
    override val detailModels: List<CompletedPaymentDetailModel>
        get() {
        return listOf(
            CompletedPaymentDetailModel(
                title = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_receiver_label),
                description = listOf(RawOrResourceString.RawString(receiverName))
            ),
            CompletedPaymentDetailModel(
                title = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_branch_label),
                description = listOf(RawOrResourceString.RawString(branch))
            ),
            CompletedPaymentDetailModel(
                title = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_detail_item_account_label),
                description = listOf(RawOrResourceString.RawString(account))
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
