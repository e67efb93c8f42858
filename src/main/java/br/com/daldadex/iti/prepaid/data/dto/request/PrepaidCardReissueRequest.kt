package br.com.daldadex.iti.prepaid.data.dto.request

import com.google.gson.annotations.SerializedName

/** The reason a new copy of the card is asked for. */
data class PrepaidCardReissueRequest(
    @SerializedName("reason_id") val reasonId: Long
)
