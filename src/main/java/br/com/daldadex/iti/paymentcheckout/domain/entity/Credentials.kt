/*
 * Holds the list of offered credentials and an optional disclaimer, both empty by default.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class Credentials(
    val list: List<Credential> = emptyList(),
    val disclaimer: Disclaimer? = null
)
