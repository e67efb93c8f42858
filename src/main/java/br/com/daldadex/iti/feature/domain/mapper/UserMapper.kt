package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.domain.model.SubData
import br.com.daldadex.iti.feature.domain.model.UserInfoData

/**
 * Keeps order and size, and an empty input gives an empty list.
 */
fun List<UserInfoData>.toSubDataList(): List<SubData> {
    return map {
        SubData(
            id = it.id,
            name = it.name,
            active = it.active,
            permissions = it.permissions
        )
    }
}
