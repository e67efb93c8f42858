package br.com.daldadex.it.model.domain.qrcode

import com.google.gson.annotations.SerializedName

/** The QR code the backend made for a charge: its payload and its link. */
class QrCodeResponse(
    @SerializedName("qrcode") val qrCode: String? = null,
    @SerializedName("link") val link: String? = null
)
