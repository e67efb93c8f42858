/*
 * Maps a HeaderResponse to a HeaderDTO, and toHelperDTO fills in defaults for the helper.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import br.com.daldadex.iti.feature.domain.dto.homecentral.HeaderDTO

fun HeaderResponse.toHeaderDTO(): HeaderDTO {
    return HeaderDTO(
        title = title,
        helper = helper.toHelperDTO()
    )
}
