package br.com.daldadex.iti.portability.data.dto.request

import com.google.gson.annotations.SerializedName

/** Where the salary comes from: the paying company and the bank it pays through. */
data class Origin(
    @SerializedName("nome_instituicao") val bank: String,
    @SerializedName("cnpj") val cnpj: String,
    @SerializedName("cod_instituicao") val bankCode: String,
    @SerializedName("agencia") val branch: String,
    @SerializedName("razao_social") val corporate: String,
    @SerializedName("id_empresa") val employerId: String
)
