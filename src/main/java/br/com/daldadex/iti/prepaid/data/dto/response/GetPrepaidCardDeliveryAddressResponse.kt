/*
 * Holds a prepaid card's delivery address as read by Gson, with each field mapped from its
 * snake_case JSON key.
 */
package br.com.daldadex.iti.prepaid.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor; Gson builds the object
 * through it, and any key missing from the JSON stays null.
 */
data class GetPrepaidCardDeliveryAddressResponse(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("complement")
    val complement: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("neighborhood")
    val neighborhood: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("postal_code")
    val postalCode: String? = null,
    @SerializedName("state")
    val state: String? = null
)
