/*
 * Pix key payload nested in both sale requests. Its description, key and type are all nullable.
 */
package br.com.daldadex.iti.salepix.data.dtos.requests

import com.google.gson.annotations.SerializedName

data class PixKeyRequest(
    @SerializedName("description")
    val description: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("type")
    val type: String?
)
