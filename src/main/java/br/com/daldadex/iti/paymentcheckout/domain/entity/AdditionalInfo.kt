/*
 * A name and value pair carried in a charge's additionalInfo, both empty by default.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class AdditionalInfo(
    val name: String = "",
    val value: String = ""
)
