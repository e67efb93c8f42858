/*
 * Holds a payment's dates as plain strings plus expiry flags and counts, each defaulting to empty,
 * false or zero.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class Dates(
    val creationDate: String = "",
    val dueDate: String = "",
    val expired: Boolean = false,
    val expiresIn: Int = 0,
    val expiresInDatetime: String = "",
    val limitDate: String = "",
    val outdated: Boolean = false,
    val payableAfterDueDate: Int = 0,
    val presentationDate: String = ""
)
