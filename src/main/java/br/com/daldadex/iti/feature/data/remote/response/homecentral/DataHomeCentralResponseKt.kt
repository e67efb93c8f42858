/*
 * Builds a DataHomeCentralDTO by converting header, body and footer with their own mappers and
 * copying hasConsent.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import br.com.daldadex.iti.feature.domain.dto.homecentral.DataHomeCentralDTO

fun DataHomeCentralResponse.toDataHomeCentralDTO(): DataHomeCentralDTO {
    return DataHomeCentralDTO(
        header = header.toHeaderDTO(),
        body = body.toBodyDTO(),
        footer = footer.toFooterDTO(),
        hasConsent = hasConsent
    )
}
