/*
 * The withdraw part of a withdrawal; every field is null unless given.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class Withdraw(
    val agentModality: String? = null,
    val alterationModality: Int? = null,
    val amount: Double? = null,
    val withdrawalServiceProvider: String? = null,
)
