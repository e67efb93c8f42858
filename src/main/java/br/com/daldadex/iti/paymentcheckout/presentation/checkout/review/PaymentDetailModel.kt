package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review

import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model.PaymentCheckoutSimplePlainListItemModel

/**
 * One line of the payment review: what it is and its value.
 */
data class PaymentDetailModel(
    val label: RawOrResourceString,
    val value: String
) {
    fun toListItemModel() = PaymentCheckoutSimplePlainListItemModel(
        title = label,
        description = listOf(RawOrResourceString.RawString(value))
    )
}
