/*
 * Bundles one order's identifiers, terminal description, status, payment method and info text for
 * display.
 */
package br.com.daldadex.iti.contratacao.presentation.model

data class OrderViewData (
    val orderId: String,
    val orderNumber: String,
    val terminalDescription: String,
    val status: OrderStatus,
    val paymentType: PaymentMethod,
    val orderInfo: String
)
