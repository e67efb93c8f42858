/*
 * Holds a delivery address; every field defaults to null except addressType, which defaults to
 * PREPAID_DELIVERY_ADDRESS, so callers may pass only known fields.
 */
package com.daldadex.iti.features.prepaid.model.domain

data class DeliveryAddressVO(
    val preferredName: String? = null,
    val address: String? = null,
    val city: String? = null,
    val complement: String? = null,
    val country: String? = null,
    val id: Long? = null,
    val neighborhood: String? = null,
    val number: String? = null,
    val postalCode: String? = null,
    val state: String? = null,
    val addressType: PrepaidHubAddressType = PrepaidHubAddressType.PREPAID_DELIVERY_ADDRESS
)
