/*
 * Gson model of a Pix key, a type and value pair that may be null.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

data class PixKeyDTO(
    @SerializedName("type")
    val type: String? = "",

    @SerializedName("value")
    val value: String? = ""
)
