/*
 * Holds the Gson-mapped payload for a payment-link charge: a title, optional info, link, receiver
 * and details cards, plus buttons.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys stay null or become an empty button list.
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
    val buttons: List<ChargeDetailsButtonsResponse> = listOf()
)
