/*
 * Holds the recharge parameters from the server. Every field defaults to null, which gives Kotlin
 * a no-argument constructor, so keys absent from the JSON stay null.
 */
package com.daldadex.iti.data.recharge

import com.google.gson.annotations.SerializedName

data class RechargeParamsResponse(
    @SerializedName(value = "city") val city: String? = null,
    @SerializedName(value = "state") val state: String? = null,
    @SerializedName(value = "image_url") val imageUrl: String? = null,
    @SerializedName(value = "company") val company: String? = null,
    @SerializedName(value = "flow_type") val flowType: String? = null
)
