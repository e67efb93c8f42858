/*
 * Holds the data the completed-payment body shows: status icon and color resources, an optional
 * brand icon, value and date text, detail rows and a footer button. Detail rows convert themselves
 * into plain list-item models for the body's list.
 */
package br.com.daldadex.iti.paymentcheckout.core.customviews.completionbody.model

import android.view.View
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model.PaymentCheckoutSimplePlainListItemModel

data class CompletedPaymentBodyLayoutModel(
    val statusIcon: Int,
    val backgroundColor: Int,
    val brandIcon: Int?,
    val paymentValue: String,
    val paymentDate: String,
    val paymentDetails: List<BodyPaymentDetailModel>,
    val button: BodyButtonModel
) {
    data class BodyPaymentDetailModel(
        val title: RawOrResourceString = RawOrResourceString.RawString(""),
        val itemContentDescription: String = "",
        val description: List<RawOrResourceString> = listOf()
    ) {
        /**
         * The title is passed by position and the other fields by name. With all defaults, a row
         * has an empty raw title, an empty content description and no description lines.
         */
        fun toListItemModel() =
            PaymentCheckoutSimplePlainListItemModel(
                title,
                contentDescription = itemContentDescription,
                description = description
            )
    }

    data class BodyButtonModel(
        val label: RawOrResourceString,
        val icon: Int,
        val onClickListener: View.OnClickListener
    )
}
