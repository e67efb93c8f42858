/*
 * One address inside PersonResponse.addresses.
 */
package br.com.daldadex.iti.multiplecard.data.dto.response.person

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, the main flag isMain included, so a missing key reads as null rather
 * than false; purposes is a list of code objects.
 */
data class AddressResponse(
    @SerializedName("street") val street: String?,
    @SerializedName("main") val isMain: Boolean?,
    @SerializedName("number") val number: String?,
    @SerializedName("complement") val complement: String?,
    @SerializedName("neighborhood") val neighborhood: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("purposes") val purposes: List<Purpose>?,
    @SerializedName("reference") val reference: String?
) {
    /**
     * Each purpose is an object holding a single code string.
     */
    data class Purpose(@SerializedName("code") val code: String)
}
