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

/**
 * One data group of the user's info as the draft keeps it, checked and with its items active as
 * [consentInfo] (the choices on screen) holds the same group; a group not there keeps its own state.
 */
fun toDomainData(domainData: DomainData, consentInfo: List<DomainData>): DraftInfoUser {
    val chosen = consentInfo.firstOrNull { it.id == domainData.id }
    return DraftInfoUser(
        dataCode = domainData.id,
        dataName = domainData.name,
        icon = domainData.icon,
        isAllChecked = chosen?.isChecked ?: domainData.isChecked,
        subData = domainData.items.map { item ->
            SubData(
                id = item.id,
                name = item.name,
                active = chosen?.items?.firstOrNull { it.id == item.id }?.active ?: item.active,
                permissions = item.permissions
            )
        }
    )
}
