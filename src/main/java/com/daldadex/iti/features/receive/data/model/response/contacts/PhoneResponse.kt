/*
 * Gson model of a phone number split into country code, area code and number, each defaulting to
 * an empty string.
 */
package com.daldadex.iti.features.receive.data.model.response.contacts

import com.google.gson.annotations.SerializedName

data class PhoneResponse(
    @SerializedName("country_code") val countryCode: String = "",
    @SerializedName("area_code") val areaCode: String = "",
    @SerializedName("number") val number: String = ""
)
