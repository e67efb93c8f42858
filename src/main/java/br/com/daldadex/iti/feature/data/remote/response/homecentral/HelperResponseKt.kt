/*
 * Turns a HelperResponse into a HelperDTO that has no null fields.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import br.com.daldadex.iti.feature.domain.dto.homecentral.HelperDTO

/**
 * Null strings become empty and a null iconActive becomes true, so an all-null helper gives four
 * empty strings and true.
 */
fun HelperResponse.toHelperDTO(): HelperDTO {
    return HelperDTO(
        type = type.orEmpty(),
        value = value.orEmpty(),
        icon = icon.orEmpty(),
        iconDescription = iconDescription.orEmpty(),
        iconActive = iconActive ?: true
    )
}
