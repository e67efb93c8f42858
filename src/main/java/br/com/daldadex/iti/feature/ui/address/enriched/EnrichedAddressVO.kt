/*
 * Immutable holder of an address's text fields, each defaulting to an empty string.
 */
package br.com.daldadex.iti.feature.ui.address.enriched

data class EnrichedAddressVO(
    val userName: String = "",
    val address: String = "",
    val zipCode: String = "",
    val number: String = "",
    val complement: String = "",
    val city: String = "",
    val state: String = ""
)
