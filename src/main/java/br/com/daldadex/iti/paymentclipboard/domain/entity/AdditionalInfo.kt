/*
 * A name and value pair from a charge's additional information.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class AdditionalInfo(
    val name: String? = null,
    val value: String? = null,
)
