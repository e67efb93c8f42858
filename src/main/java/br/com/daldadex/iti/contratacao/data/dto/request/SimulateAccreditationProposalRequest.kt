/*
 * Carries only the technology type, which Gson writes under technology_type.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import com.google.gson.annotations.SerializedName

data class SimulateAccreditationProposalRequest(
    @SerializedName("technology_type")
    private val technologyType: TechnologyType
)
