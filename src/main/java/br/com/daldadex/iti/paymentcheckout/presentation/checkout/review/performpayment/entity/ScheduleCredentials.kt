/*
 * Groups a nullable day, month and year into one value.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity

data class ScheduleCredentials(
    val day: Int?,
    val month: Int?,
    val year: Int?
)
