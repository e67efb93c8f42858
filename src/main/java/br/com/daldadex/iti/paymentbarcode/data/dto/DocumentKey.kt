/*
 * Gson-mapped type and value pair, each null when the JSON omits it.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class DocumentKey(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
)
