/*
 * Converts an AlignResponse to an AlignDTO, copying behavior and mapping each content item.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import br.com.daldadex.iti.feature.domain.dto.homecentral.AlignDTO

fun AlignResponse.toAlignDTO(): AlignDTO {
    return AlignDTO(
        behavior = behavior,
        contents = contents.toContentHomeCentralDTOList()
    )
}
