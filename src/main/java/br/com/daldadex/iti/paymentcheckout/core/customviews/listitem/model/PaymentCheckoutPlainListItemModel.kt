package br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model

/**
 * The list item model implementation of a plain list item. It is generally
 * used for displaying a list of strings in a list format with an optional divider line below it
 * to separate the lists.
 */
sealed class PaymentCheckoutPlainListItemModel : PaymentCheckoutListItemModel()
