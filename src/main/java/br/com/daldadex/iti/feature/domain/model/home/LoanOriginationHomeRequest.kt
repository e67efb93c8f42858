package br.com.daldadex.iti.feature.domain.model.home

import com.google.gson.annotations.SerializedName

/** Asks the loan home for one kind of reload, as the view models build it. */
data class LoanOriginationHomeRequest(
    @SerializedName("type") val type: ReloadType?
)
