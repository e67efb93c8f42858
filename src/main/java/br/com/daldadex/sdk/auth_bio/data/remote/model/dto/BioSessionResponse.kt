package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Classe de resposta da requisição de sessão biométrica
 *
 * @property token Token da sessão
 *
 */
data class BioSessionResponse(
    @SerializedName("token")
    val token: String
)
