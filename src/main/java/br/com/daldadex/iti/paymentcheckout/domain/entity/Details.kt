/*
 * Holds a title, a body and a note text, each empty by default.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class Details(
    val title: String = "",
    val body: String = "",
    val note: String = ""
)
