package com.daldadex.iti.features.prepaid.data.models.request

import com.google.gson.annotations.SerializedName

/** The reissue reason and the new card's password sent with the reissue simulation. */
data class PrepaidCardReissueRequest(
    @SerializedName("reason_id") val reasonId: Long,
    @SerializedName("sinal") val sinal: String
)
