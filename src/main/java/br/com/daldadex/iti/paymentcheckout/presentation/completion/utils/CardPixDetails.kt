/*
 * Describes a card-funded payment to a pix key as five completed-payment detail rows: the three
 * rows of the balance pix variant, plus a summary and a total. The summary list is built once when
 * the object is created and is shared by every list detailModels returns. It implements
 * DefaultPaymentDetails and carries the PixSpecificDetails and CardSpecificDetails markers, which
 * add no members.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.RawString
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.ResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentDetailModel

/**
 * Values are shown as given, and total is supplied by the caller rather than derived from amount
 * and fee.
 */
internal data class CardPixDetails(
    val receiverName: String,
    val receiverBank: String,
    val pixKey: String,
    val amount: String,
    val fee: String,
    val total: String,
) : DefaultPaymentDetails, PixSpecificDetails, CardSpecificDetails {

    /**
     * Built at construction, with amount and fee as format arguments of two string resources.
     * Because it sits outside the constructor, it does not take part in equals or hashCode, but
     * copy rebuilds it, so copy(fee = "R$ 1,00") updates the fee entry.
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
     * Order is receiver, pix key, bank, summary, total. Each read creates a new outer list, while
     * the summary row points at the same summary instance.
     */
    override val detailModels
        get() = listOf(
            CompletedPaymentDetailModel(
                title = ResourceString(R.string.payment_checkout_completion_detail_item_receiver_label),
                description = listOf(RawString(receiverName)),
            ),
            CompletedPaymentDetailModel(
                title = ResourceString(R.string.payment_checkout_completion_detail_item_pix_key_label),
                description = listOf(RawString(pixKey)),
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
