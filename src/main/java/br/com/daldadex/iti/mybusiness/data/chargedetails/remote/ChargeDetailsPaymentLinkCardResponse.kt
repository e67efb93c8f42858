/*
 * Describes one payment-link card as Gson reads it from JSON: display text, plus flags that allow
 * sharing and copying.
 */
package br.com.daldadex.iti.mybusiness.data.chargedetails.remote

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON leave the text null, position at 0 and both flags false.
 */
data class ChargeDetailsPaymentLinkCardResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("share_allowed")
    val shareAllowed: Boolean = false,
    @SerializedName("copy_allowed")
    val copyAllowed: Boolean = false
)
