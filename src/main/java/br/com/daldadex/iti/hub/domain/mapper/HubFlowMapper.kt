/*
 * Maps data-layer transfer objects into domain entities, converting the redirection enum by name.
 */
package br.com.daldadex.iti.hub.domain.mapper

import br.com.daldadex.iti.hub.data.dto.HubFlowDTO
import br.com.daldadex.iti.hub.data.dto.RedirectionPathDTO
import br.com.daldadex.iti.hub.domain.entity.HubFlow
import br.com.daldadex.iti.hub.domain.entity.RedirectionPath

fun HubFlowDTO.toHubFlow(): HubFlow = HubFlow(
    redirectionPath = this.redirectionPath.toRedirectionPath(),
    screenJson = this.screenJson.toString()
)

/**
 * valueOf throws IllegalArgumentException for any DTO name without a matching domain constant.
 */
fun RedirectionPathDTO.toRedirectionPath(): RedirectionPath =
    RedirectionPath.valueOf(this.name)
