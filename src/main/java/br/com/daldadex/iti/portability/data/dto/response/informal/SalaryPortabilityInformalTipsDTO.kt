package br.com.daldadex.iti.portability.data.dto.response.informal

import com.google.gson.annotations.SerializedName

/**
 * Both lists hold the same card type, SalaryPortabilityInformalInfoDTO. Either list, and any of
 * the tags, can be null.
 */
data class SalaryPortabilityInformalTipsDTO(
    @SerializedName("dados_conta") val accountInfoList: List<SalaryPortabilityInformalInfoDTO>?,
    @SerializedName("dicas") val tipsList: List<SalaryPortabilityInformalInfoDTO>?,
    @SerializedName("titulo_cabecalho") val headerTitle: String?,
    @SerializedName("tag_tela") val screenTag: String?,
    @SerializedName("tag_voltar") val backTag: String?
)
