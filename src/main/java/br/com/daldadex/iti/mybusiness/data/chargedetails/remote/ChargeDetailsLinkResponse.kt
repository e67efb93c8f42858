/*
 * Holds the JSON body of a payment-link charge as Gson reads it, matching each field to the
 * snake_case key in its @SerializedName; every section is its own nested response type.
 */
package br.com.daldadex.iti.mybusiness.data.chargedetails.remote

import com.google.gson.annotations.SerializedName

/**
 * Sections missing from the JSON stay null, and buttons falls back to an empty list.
 */
data class ChargeDetailsLinkResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("info_card")
    val infoCard: ChargeDetailsInfoCardResponse? = null,
    @SerializedName("payment_link_card")
    val paymentLinkCard: ChargeDetailsPaymentLinkCardResponse? = null,
    @SerializedName("receiver")
    val receiver: ChargeDetailsReceiverResponse? = null,
    @SerializedName("charge_details")
    val chargeDetails: ChargeDetailsChargeDetailsResponse? = null,
    @SerializedName("buttons")
    val buttons: List<ChargeDetailsButtonsResponse> = emptyList()
)
