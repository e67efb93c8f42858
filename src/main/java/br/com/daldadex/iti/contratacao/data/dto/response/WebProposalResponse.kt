package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** A proposal the merchant started on the web: the technology asked for and whether it is a remarketing one. */
data class WebProposalResponse(
    @SerializedName("technology") val technology: Technologies? = null,
    @SerializedName("is_remarketing") val isRemarketing: Boolean = false
)
