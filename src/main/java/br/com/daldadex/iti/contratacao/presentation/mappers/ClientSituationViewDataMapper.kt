package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.ClientSituationResponse
import br.com.daldadex.iti.contratacao.presentation.model.ClientSituationViewData

object ClientSituationViewDataMapper {
    /** Allowed technologies are what may be offered; enabled ones are those already activated. */
    fun map(response: ClientSituationResponse) = ClientSituationViewData(
        proposalStatus = response.proposalStatus,
        merchantStatus = response.merchantStatus,
        technologies = response.allowedTechnologies.orEmpty(),
        activatedTechnologies = response.enabledTechnologies.orEmpty()
    )
}
