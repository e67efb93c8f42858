/*
 * Gson body for a new delivery address. referencePoint and postalCode go out as reference_point
 * and postal_code. The private fields are read by Gson through reflection, not by other Kotlin
 * code.
 */
package br.com.daldadex.iti.multiplecardtracking.data.request

import com.google.gson.annotations.SerializedName

data class NewDeliveryAddressRequest(
    @SerializedName("complement")
    private val complement: String,
    @SerializedName("reference_point")
    private val referencePoint: String,
    @SerializedName("number")
    private val number: String,
    @SerializedName("street")
    private val street: String,
    @SerializedName("neighborhood")
    private val neighborhood: String,
    @SerializedName("city")
    private val city: String,
    @SerializedName("state")
    private val state: String,
    @SerializedName("postal_code")
    private val postalCode: String
)
