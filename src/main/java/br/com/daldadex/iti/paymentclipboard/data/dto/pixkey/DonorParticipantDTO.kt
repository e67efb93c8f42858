/*
 * Gson model of the pix donor participant with nullable ispb, name, status and type;
 * toPixKeyPaymentData does not read it.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import com.google.gson.annotations.SerializedName

data class DonorParticipantDTO(
    @SerializedName("ispb")
    val ispb: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("type")
    val type: String?
)
