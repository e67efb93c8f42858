/*
 * Holds the Gson-mapped Pix charge payload; receiver and buttons share types with
 * ChargeDetailsLinkResponse, while details come from CardDetailPixResponse.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote

import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CardDetailPixResponse
import com.google.gson.annotations.SerializedName

/**
 * qrCodeCard and chargeDetails read charge_pix_card-prefixed keys, not their Kotlin names.
 */
data class ChargeDetailsPixResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("charge_pix_card_qrcode")
    val qrCodeCard: ChargeDetailsPixQrCodeResponse? = null,
    @SerializedName("receiver")
    val receiver: ChargeDetailsReceiverResponse? = null,
    @SerializedName("charge_pix_card_details")
    val chargeDetails: CardDetailPixResponse? = null,
    @SerializedName("buttons")
    val buttons: List<ChargeDetailsButtonsResponse> = listOf(),
)
