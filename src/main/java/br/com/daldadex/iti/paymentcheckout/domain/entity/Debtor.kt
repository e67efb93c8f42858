/*
 * Holds a debtor's document and name, both empty by default.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class Debtor(
    val document: String = "",
    val name: String = ""
)
