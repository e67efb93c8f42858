package br.com.daldadex.iti.feature.domain.model

import com.google.gson.annotations.SerializedName

/** The occupations list bundled in assets (occupation/occupationsLegacyResponse.json). */
data class OccupationListDTO(
    @SerializedName("ocupacoes")
    val occupations: List<OccupationDTO> = emptyList(),
)
