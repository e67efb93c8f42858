package br.com.daldadex.iti.feature.data.remote.response

import br.com.daldadex.iti.feature.domain.model.Institution
import com.google.gson.annotations.SerializedName

/** One page of institutions with the number of pages there are. */
data class FinancialInstitutionResponse(
    @SerializedName("data")
    val data: List<Institution> = emptyList(),
    @SerializedName("pagination")
    val pagination: PaginationResponse
)
