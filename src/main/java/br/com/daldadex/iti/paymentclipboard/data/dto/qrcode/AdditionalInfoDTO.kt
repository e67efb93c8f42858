/*
 * Name/value pair of extra charge details that Gson maps from JSON; both fields stay null when the
 * keys are missing.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class AdditionalInfoDTO(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
)
