/*
 * Gson model of a QR code PDF payload with its creation time.
 */
package br.com.daldadex.iti.salepix.data.dtos.responses

import com.google.gson.annotations.SerializedName

data class QrCodePdfResponse(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("data")
    val data: String?
)
