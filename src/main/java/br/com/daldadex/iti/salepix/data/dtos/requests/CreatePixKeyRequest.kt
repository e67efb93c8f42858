/*
 * Request body for creating a Pix key, serialized by Gson under the key, type and reason names.
 * The reason defaults to USER_REQUESTED.
 */
package br.com.daldadex.iti.salepix.data.dtos.requests

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

import com.google.gson.annotations.SerializedName

data class CreatePixKeyRequest(
    @SerializedName("key") private val key: String = defaultString(),
    @SerializedName("type") private val type: String = "",
    @SerializedName("reason") private val reason: String = "USER_REQUESTED"
)
