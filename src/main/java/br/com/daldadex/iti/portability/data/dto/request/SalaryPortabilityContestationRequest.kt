/*
 * Wraps the contestation fields in a top-level "data" object, the same way the account body does.
 */
package br.com.daldadex.iti.portability.data.dto.request

import com.google.gson.annotations.SerializedName

data class SalaryPortabilityContestationRequest(
    @SerializedName("data") val data: ContestationData
)

/**
 * Like the account Data, but it adds the request id and has no "numero" field.
 */
data class ContestationData(
    @SerializedName("id_solicitacao_portabilidade") val id: String,
    @SerializedName("agencia") val branch: String,
    @SerializedName("chave") val key: String,
    @SerializedName("conta") val account: String
)
