/*
 * Turns the receiver data of a balance payment made to a pix key into three completed-payment
 * detail rows exposed through DefaultPaymentDetails. The PixSpecificDetails marker, which adds no
 * members, sets it apart from the branch-and-account shape.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.RawString
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.ResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentDetailModel

/**
 * pixKey takes the place of the participant variant's branch and account fields, and every value
 * is shown unchanged as a RawString.
 */
internal data class BalancePixDetails(
    val receiverName: String,
    val receiverBank: String,
    val pixKey: String,
) : DefaultPaymentDetails, PixSpecificDetails {

    /**
     * Rebuilt on each read in the order receiver, pix key, bank, so the key sits between the name
     * and the bank even though it is the last constructor parameter.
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
        )
}
