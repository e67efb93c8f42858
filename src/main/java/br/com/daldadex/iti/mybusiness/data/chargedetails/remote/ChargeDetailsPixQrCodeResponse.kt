/*
 * Describes the Pix QR code card as Gson reads it from JSON: the QR code value, display text, a
 * share message, and flags that allow sharing and copying.
 */
package br.com.daldadex.iti.mybusiness.data.chargedetails.remote

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON leave the strings null, position at 0 and both flags false.
 */
data class ChargeDetailsPixQrCodeResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("qr_code")
    val qrCode: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("share_message")
    val shareMessage: String? = null,
    @SerializedName("share_allowed")
    val shareAllowed: Boolean = false,
    @SerializedName("copy_allowed")
    val copyAllowed: Boolean = false
)
