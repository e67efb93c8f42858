/*
 * A card as the credentials response carries it, read with Gson. Most text fields may be null,
 * while uuid defaults to empty and available, selected and isRegistered default to false.
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import com.google.gson.annotations.SerializedName

data class CardDTO(
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("fee") val fee: FeeDTO? = null,
    @SerializedName("network") val network: String? = null,
    @SerializedName("available") val available: Boolean = false,
    @SerializedName("selected") val selected: Boolean = false,
    @SerializedName("issuerCard") val issuerCard: String? = null,
    @SerializedName("printedName") val printedName: String? = null,
    @SerializedName("last4Digits") val last4Digits: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("button") val button: String? = null,
    @SerializedName("isRegistered") val isRegistered: Boolean = false
) {
    /**
     * The card's fee: a missing fee object leaves fee null, while a fee without a value reads as
     * 0.0.
     */
    data class FeeDTO(
        @SerializedName("value") val value: Double = 0.0
    )
}
