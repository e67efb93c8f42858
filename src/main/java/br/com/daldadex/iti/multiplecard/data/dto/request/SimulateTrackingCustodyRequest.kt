/*
 * Body of the card and account tracking custody simulation calls in MultipleApi.
 */
package br.com.daldadex.iti.multiplecard.data.dto.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; Gson leaves a null field out of the JSON by default.
 */
data class SimulateTrackingCustodyRequest(
    @SerializedName("courier_name") val courierName: String?,
    @SerializedName("address") val address: AddressRequest?,
    @SerializedName("hash_card_code") val hashCardCode: String?,
    @SerializedName("tracking_code") val trackingCode: String?
) {
    /**
     * The address field above is this nested type: it sends postal_code and no country, unlike the
     * package-level AddressRequest.
     */
    data class AddressRequest(
        @SerializedName("street") val street: String,
        @SerializedName("number") val number: String,
        @SerializedName("complement") val complement: String,
        @SerializedName("neighborhood") val neighborhood: String,
        @SerializedName("city") val city: String,
        @SerializedName("postal_code") val postalCode: String,
        @SerializedName("state") val state: String
    )
}
