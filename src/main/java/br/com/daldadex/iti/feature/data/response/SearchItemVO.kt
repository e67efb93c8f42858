package br.com.daldadex.iti.feature.data.response

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Item of the search API's answer; RequestFaqMapper turns it into a RequestFaqItemResponse.
 */
@Parcelize
class SearchItemVO(
    @SerializedName("assunto") val subject: String = "",
    @SerializedName("canais_disponiveis") val channels: List<CanaisDisponiveisVO> = emptyList(),
    @SerializedName("assunto_fale_conosco") val contactUs: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("faqs_relacionadas") val relatedFaqsId: String = "",
    @SerializedName("links") val links3: List<LinkVO> = emptyList(),
    @SerializedName("pergunta") val question3: String = "",
    @SerializedName("possui_relacionamento") val hasRelationship: Boolean = false,
    @SerializedName("produto") val product: String = "",
    @SerializedName("resposta") val answer3: String = ""
) : RequestFaqItemResponse()
