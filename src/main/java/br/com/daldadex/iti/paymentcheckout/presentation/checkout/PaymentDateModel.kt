/*
 * Holds the allowed date range as Long values, plus the current date.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout

data class PaymentDateModel(
    val minDate: Long = 0,
    val maxDate: Long = 0,
    val currentDate: DateModel = DateModel()
)
