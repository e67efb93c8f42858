/*
 * Maps a FooterResponse to a FooterDTO and delegates the helper to toHelperDTO for null defaults.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import br.com.daldadex.iti.feature.domain.dto.homecentral.FooterDTO

fun FooterResponse.toFooterDTO(): FooterDTO {
    return FooterDTO(
        title = title,
        helper = helper.toHelperDTO()
    )
}
