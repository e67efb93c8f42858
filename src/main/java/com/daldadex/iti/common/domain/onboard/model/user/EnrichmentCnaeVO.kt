package com.daldadex.iti.common.domain.onboard.model.user

import com.google.gson.annotations.SerializedName

/** The CNAE found for a document: whether the company was found (enriched) and its CNAE code. */
class EnrichmentCnaeVO(
    @SerializedName("enriquecido") val isEnriched: Boolean = false,
    @SerializedName("cnae") val cnae: Int? = null
)
