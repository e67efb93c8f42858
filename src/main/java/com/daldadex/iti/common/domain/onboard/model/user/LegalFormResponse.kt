package com.daldadex.iti.common.domain.onboard.model.user

import com.google.gson.annotations.SerializedName

/** The legal forms a company can have, as the onboarding's local list holds them. */
class LegalFormResponse(
    @SerializedName("items")
    val items: List<LegalFormItemDTO> = emptyList()
)
