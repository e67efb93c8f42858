package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** The capture parameters the backend gives for a session. */
data class BioParamsResponse(
    @SerializedName("qtd_tentativa")
    val qtdAttempsCapture: Int,
    @SerializedName("qtd_segundos_ativos")
    val qtdSecondsCapture: Int,
    @SerializedName("json_cliente")
    val jsonClient: String?,
    @SerializedName("xml_cliente")
    val xmlClient: String?,
    @SerializedName("dados_tab")
    val dataTab: String?,
    @SerializedName("token_certisign")
    val tokenCertisign: String?,
    @SerializedName("fornecedor")
    val fornecedor: String?,
    @SerializedName("facetec_params")
    val facetecParams: JsonObject?
)
