/*
 * Pairs a key type with its value; both are nullable and default to null.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

data class DocumentKeyRequest(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
)
