/*
 * Holds a payment's amount and method text, with an optional pix code.
 */
package br.com.daldadex.iti.contratacao.presentation.model

data class PaymentInfoViewData(
    val amount: String,
    val method: String,
    val pixCode: String?,
)
