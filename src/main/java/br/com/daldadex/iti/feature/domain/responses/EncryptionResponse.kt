package br.com.daldadex.iti.feature.domain.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

import com.google.gson.annotations.SerializedName

/**
 * Resposta Criptografia
 */
data class EncryptionResponse(
    @SerializedName(
        value = "hashed_data"
    )
    val code: String = defaultString()
)
