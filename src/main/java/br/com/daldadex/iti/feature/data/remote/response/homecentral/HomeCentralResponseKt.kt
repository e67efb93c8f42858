/*
 * Unwraps the data payload into a HomeCentralDTO and also copies hasConsent to the top level.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import br.com.daldadex.iti.feature.domain.dto.homecentral.HomeCentralDTO

fun HomeCentralResponse.toHomeCentralDTO(): HomeCentralDTO {
    return HomeCentralDTO(
        dataHomeCentral = dataHomeCentral.toDataHomeCentralDTO(),
        hasConsent = dataHomeCentral.hasConsent
    )
}
