/*
 * An address made of optional parts, each null unless given.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class AddressData(
    val city: String? = null,
    val state: String? = null,
    val street: String? = null,
    val zipCode: String? = null,
)
