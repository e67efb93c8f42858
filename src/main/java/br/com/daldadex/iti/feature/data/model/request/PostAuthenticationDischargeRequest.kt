/*
 * Parcelable Gson body for a discharge that nests an optional geolocation and the contract's id,
 * total value and payment value under the "geolocation" and "contract" keys.
 */
package br.com.daldadex.iti.feature.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostAuthenticationDischargeRequest(
    @SerializedName("geolocation") val geolocation: GeoLocationRequest?,
    @SerializedName("contract") val contract: ContractRequest
) : Parcelable {

    /**
     * Either coordinate may be null; the JSON keys are "lat" and "long".
     */
    @Parcelize
    data class GeoLocationRequest(
        @SerializedName("lat") val lat: Double?,
        @SerializedName("long") val long: Double?
    ) : Parcelable

    @Parcelize
    data class ContractRequest(
        @SerializedName("contract_id") val contractId: Long,
        @SerializedName("total_contract_value") val totalContractValue: Double,
        @SerializedName("payment_value") val paymentValue: Double
    ) : Parcelable
}
