package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** A footer block of an offer screen: its place, texts and button. */
data class NewFooterResponse(
    @SerializedName("position") val position: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button") val buttonResponse: AccreditationButtonResponse? = null
)
