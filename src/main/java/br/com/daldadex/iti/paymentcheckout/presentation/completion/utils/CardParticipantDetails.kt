/*
 * Describes a card-funded payment to a branch-and-account participant as six completed-payment
 * detail rows: the four participant rows of the balance variant, plus a summary row and a total
 * row. The summary is built once at construction from amount and fee. detailModels is rebuilt on
 * each read and reuses that same summary list. Alongside DefaultPaymentDetails it carries both the
 * ParticipantSpecificDetails and CardSpecificDetails markers, neither of which adds members.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.RawString
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.ResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentDetailModel

/**
 * amount, fee and total are display strings, and total is taken as given rather than computed from
 * amount and fee here.
 */
internal data class CardParticipantDetails(
    val receiverName: String,
    val receiverBank: String,
    val branch: String,
    val account: String,
    val amount: String,
    val fee: String,
    val total: String,
) : DefaultPaymentDetails, ParticipantSpecificDetails, CardSpecificDetails {

    /**
     * Declared in the body, so it is left out of the data class equals, hashCode and toString,
     * though copy recomputes it from the new amount and fee. Each value goes in as a format
     * argument, so the resource text decides where it appears; for example, amount "R$ 10,00" and
     * fee "R$ 0,50" give a two-entry list.
     */
    val summary: List<RawOrResourceString> = listOf(
        RawOrResourceString.ResourceString(
            resId = R.string.payment_checkout_completion_detail_item_transfer_amount_description,
            formatArgs = arrayOf(amount),
        ),
        RawOrResourceString.ResourceString(
            resId = R.string.payment_checkout_completion_detail_item_card_fee_description,
            formatArgs = arrayOf(fee),
        ),
    )

    /**
     * Order is receiver, branch, account, bank, summary, total. Only the summary row has more than
     * one description entry; the others hold a single RawString.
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
            CompletedPaymentDetailModel(
                title = ResourceString(R.string.payment_checkout_completion_detail_item_summary_label),
                description = summary,
            ),
            CompletedPaymentDetailModel(
                title = ResourceString(R.string.payment_checkout_completion_detail_item_total_label),
                description = listOf(RawString(total)),
            ),
        )
}
