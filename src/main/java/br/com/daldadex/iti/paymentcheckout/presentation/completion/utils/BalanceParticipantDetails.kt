/*
 * Turns the receiver data of a balance payment to a branch-and-account participant into a fixed
 * list of completed-payment detail rows. Callers holding it as DefaultPaymentDetails read only
 * detailModels. It also carries the ParticipantSpecificDetails marker, which adds no members.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.RawString
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.ResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentDetailModel

/**
 * Each value is wrapped unchanged in a RawString, and nothing here validates or trims it, so an
 * empty string produces a row with an empty description.
 */
internal data class BalanceParticipantDetails(
    val receiverName: String,
    val receiverBank: String,
    val branch: String,
    val account: String,
) : DefaultPaymentDetails, ParticipantSpecificDetails {

    /**
     * Computed on every read, so each access builds a new list. Rows come out as receiver, branch,
     * account, bank, which differs from the constructor order, where receiverBank is second.
     */
    override val detailModels
        get() = listOf(
            CompletedPaymentDetailModel(
                title = ResourceString(R.string.payment_checkout_completion_detail_item_receiver_label),
                description = listOf(RawString(receiverName)),
            ),
            CompletedPaymentDetailModel(
                title = ResourceString(R.string.payment_checkout_completion_detail_item_branch_label),
                description = listOf(RawString(branch)),
            ),
            CompletedPaymentDetailModel(
                title = ResourceString(R.string.payment_checkout_completion_detail_item_account_label),
                description = listOf(RawString(account)),
            ),
            CompletedPaymentDetailModel(
                title = ResourceString(R.string.payment_checkout_completion_detail_item_bank_label),
                description = listOf(RawString(receiverBank)),
            ),
        )
}
