/*
 * Maps a BodyResponse to a BodyDTO by passing center and bottom through toAlignDTO.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import br.com.daldadex.iti.feature.domain.dto.homecentral.BodyDTO

fun BodyResponse.toBodyDTO(): BodyDTO {
    return BodyDTO(
        center = center.toAlignDTO(),
        bottom = bottom.toAlignDTO()
    )
}
