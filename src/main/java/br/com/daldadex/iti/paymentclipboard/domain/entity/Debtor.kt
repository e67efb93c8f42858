/*
 * The payer a charge names, with an optional document and name.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class Debtor(
    val document: String? = null,
    val name: String? = null,
)
