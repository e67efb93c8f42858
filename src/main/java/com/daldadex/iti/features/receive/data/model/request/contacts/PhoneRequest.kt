/*
 * Splits a phone number into country code, area code and number; only the area code may be null.
 */
package com.daldadex.iti.features.receive.data.model.request.contacts

import com.google.gson.annotations.SerializedName

data class PhoneRequest(
    @SerializedName("country_code")
    private val countryCode: String = "",
    @SerializedName("area_code")
    private val areaCode: String? = null,
    @SerializedName("number")
    private val number: String = ""
)
