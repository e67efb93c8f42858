/*
 * Delivery address returned for a prepaid card and read from JSON by Gson. Every field is nullable
 * and defaults to null, so an absent key reads as null. Only id is private, so callers can read
 * every address part except it.
 */
package com.daldadex.iti.features.prepaid.data.models.response

import com.google.gson.annotations.SerializedName

public data class GetPrepaidCardDeliveryAddressResponse(
    @SerializedName(value = "address") public val address: String? = null,
    @SerializedName(value = "city") public val city: String? = null,
    @SerializedName(value = "complement") public val complement: String? = null,
    @SerializedName(value = "country") public val country: String? = null,
    @SerializedName(value = "id") private val id: Long? = null,
    @SerializedName(value = "neighborhood") public val neighborhood: String? = null,
    @SerializedName(value = "number") public val number: String? = null,
    @SerializedName(value = "postal_code") public val postalCode: String? = null,
    @SerializedName(value = "state") public val state: String? = null
)
