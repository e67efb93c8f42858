package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import com.google.gson.annotations.SerializedName

/** Whether the client may use the facial biometry. */
data class BioStatusResponse(
    @SerializedName("cliente_permitido")
    val clientAllowed: Boolean
)
