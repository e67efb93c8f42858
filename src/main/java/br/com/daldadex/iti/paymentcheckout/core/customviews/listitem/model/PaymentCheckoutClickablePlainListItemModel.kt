/*
 * Plain list item model that keeps its constructor values as the base class's abstract properties
 * and adds a settable click listener, so the item can be shown in a list and report taps.
 */
package br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model

import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString

class PaymentCheckoutClickablePlainListItemModel(
    title: RawOrResourceString,
    shouldDisplayDivider: Boolean,
    isEnabled: Boolean,
    override val iconResource: Int?,
    itemContentDescription: String,
    description: List<RawOrResourceString>
) : PaymentCheckoutPlainListItemModel(), PaymentCheckoutClickableListItem {

    override val title: RawOrResourceString = title

    override val shouldDisplayDivider: Boolean = shouldDisplayDivider

    override val isEnabled: Boolean = isEnabled

    override val contentDescription: String = itemContentDescription

    override val description: List<RawOrResourceString> = description

    /**
     * Starts null. The base class's equals and hashCode ignore this field, so two items that
     * differ only in their listener compare as equal.
     */
    override var clickListener: ((PaymentCheckoutListItemModel) -> Unit)? = null

}
