/*
 * Converts content item responses to DTOs field by field, keeping the list's order.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import br.com.daldadex.iti.feature.domain.dto.homecentral.ContentHomeCentralDTO

/**
 * An empty input gives an empty list, and each element goes through toContentHomeCentralDTO.
 */
fun List<ContentHomeCentralResponse>.toContentHomeCentralDTOList(): List<ContentHomeCentralDTO> {
    return map { it.toContentHomeCentralDTO() }
}

fun ContentHomeCentralResponse.toContentHomeCentralDTO(): ContentHomeCentralDTO {
    return ContentHomeCentralDTO(
        icon = icon,
        title = title,
        description = description,
        type = type,
        value = value,
        deeplink = deeplink
    )
}
