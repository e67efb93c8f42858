package br.com.daldadex.iti.reinsertion.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * The FAQ answer: one list of questions per topic.
 */
data class FaqResponse(
    @SerializedName("data") val data: List<FaqListData>
)
