/*
 * Holds a backend error body parsed by Gson, which accepts several alternate JSON names for the
 * code and the message; every field is nullable, so a missing key leaves null.
 */
package br.com.daldadex.iti.sdk.itiktxcore.model

import com.google.gson.annotations.SerializedName

data class BackendExceptionVO(
    @SerializedName(value = "error_code", alternate = ["codigo", "code"]) val errorCode: String?,
    @SerializedName(
        value = "message",
        alternate = ["mensagem", "description", "error_message"]
    ) val errorMessage: String? = null,
    @SerializedName(value = "status") val errorHttpStatus: Int? = null,
    @SerializedName(value = "type") private val errorType: String? = null,
    @SerializedName(value = "title") val errorTitle: String? = null
)
