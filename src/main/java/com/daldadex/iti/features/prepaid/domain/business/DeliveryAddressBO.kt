/*
 * Holds a delivery address; every field is nullable with a null default, so partial addresses can
 * be built.
 */
package com.daldadex.iti.features.prepaid.domain.business

data class DeliveryAddressBO(
    val address: String? = null,
    val city: String? = null,
    val complement: String? = null,
    val country: String? = null,
    val id: Long? = null,
    val neighborhood: String? = null,
    val number: String? = null,
    val postalCode: String? = null,
    val state: String? = null
)
