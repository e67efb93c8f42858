/*
 * Pairs a key type with its value, both empty strings when missing.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class KeyDTO (
    @SerializedName("type")
    val type: String? = "",

    @SerializedName("value")
    val value: String? = ""
)
