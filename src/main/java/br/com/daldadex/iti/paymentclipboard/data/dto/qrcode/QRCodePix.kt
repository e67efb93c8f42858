/*
 * Wraps the single emv string Gson reads from the emv key, defaulting to empty.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class QRCodePix (
    @SerializedName("emv")
    val emv: String = "",
)
