/*
 * Holds a payment's code, label and date strings, each empty by default.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class Payment(
    val code: String = "",
    val label: String = "",
    val date: String = ""
)
