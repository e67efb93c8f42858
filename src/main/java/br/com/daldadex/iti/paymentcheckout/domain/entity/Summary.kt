/*
 * Holds a summary text and a link, both empty by default.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class Summary(
    val text: String = "",
    val link: String = ""
)
