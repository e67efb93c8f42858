package br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model

/** Implemented by models that represent list items that are clickable. */
interface PaymentCheckoutClickableListItem {

    /** The click listener for the list item */
    var clickListener: ((PaymentCheckoutListItemModel) -> Unit)?
}
