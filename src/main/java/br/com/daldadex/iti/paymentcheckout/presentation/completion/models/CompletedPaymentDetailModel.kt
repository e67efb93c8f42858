/*
 * Holds one payment detail for the completion screen: a title, a content description and a list of
 * description lines. It converts them into the body layout's detail model by passing the three
 * fields through in order. Equality and hashing cover all three fields.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.models

import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.core.customviews.completionbody.model.CompletedPaymentBodyLayoutModel

class CompletedPaymentDetailModel(
    private val title: RawOrResourceString = RawOrResourceString.RawString(""),
    private val itemContentDescription: String = "",
    private val description: List<RawOrResourceString> = emptyList(),
) {
    fun toBodyPaymentDetailModel() = CompletedPaymentBodyLayoutModel.BodyPaymentDetailModel(
        title,
        itemContentDescription,
        description
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CompletedPaymentDetailModel) return false

        if (title != other.title) return false
        if (itemContentDescription != other.itemContentDescription) return false
        // List equality is element by element and in order, so the same lines in a different order
        // make the models unequal.
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + itemContentDescription.hashCode()
        // The List hash is element-wise, matching the List comparison in equals.
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompletedPaymentDetailModel(title=$title, itemContentDescription=$itemContentDescription, description=$description)"
    }
}
