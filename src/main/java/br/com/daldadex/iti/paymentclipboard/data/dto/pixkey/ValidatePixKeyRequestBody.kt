/*
 * Request body carrying one non-null pix key, written under the JSON name key.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import com.google.gson.annotations.SerializedName

data class ValidatePixKeyRequestBody(
    @SerializedName("key")
    val key: String
)
