/*
 * Maps the JSON card that shows a payment link's content and whether it may be shared or copied.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote

import com.google.gson.annotations.SerializedName

/**
 * Missing flags default to false and position to 0.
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
