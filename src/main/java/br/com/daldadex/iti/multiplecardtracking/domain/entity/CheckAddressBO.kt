/*
 * Holds texts, two button title/link pairs, an address and an optional alert; every field has a
 * default, so CheckAddressBO() builds an empty instance.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.entity

data class CheckAddressBO(
    val title: String = "",
    val description: String = "",
    val info: String = "",
    val primaryButtonTitle: String = "",
    val primaryButtonLink: String = "",
    val secondaryButtonTitle: String = "",
    val secondaryButtonLink: String = "",
    val address: TrackingAddressBO = TrackingAddressBO(),
    val alert: AlertAddressBO? = null
)
