package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.DraftInfoUser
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

/**
 * A draft's data groups as the consent screens show them: each group checked as the draft had it,
 * with its items.
 */
fun List<DraftInfoUser>.toDomainData(): List<DomainData> {
    return map { user ->
        DomainData(
            id = user.dataCode,
            name = user.dataName,
            icon = user.icon,
            isChecked = user.isAllChecked,
            items = user.subData.map {
                UserInfoData(
                    id = it.id,
                    name = it.name,
                    active = it.active,
                    permissions = it.permissions
                )
            }
        )
    }
}
