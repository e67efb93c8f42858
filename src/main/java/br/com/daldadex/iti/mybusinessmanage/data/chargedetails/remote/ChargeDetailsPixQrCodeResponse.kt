/*
 * Maps the JSON card carrying a Pix QR code string, its display text, a share message and share
 * and copy permissions.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote

import com.google.gson.annotations.SerializedName

/**
 * When keys are absent, sharing and copying stay disallowed and position is 0.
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
