/*
 * Converts a consent status node DTO in one of two ways. It becomes a database entity that keeps
 * only id, origin and name, or it becomes ManagementConsentData for display, with its brands
 * mapped to groups.
 */
package br.com.daldadex.iti.feature.data.dto.management.consentstatusnode

import br.com.daldadex.iti.feature.data.dto.management.brandconsent.toManagementGroups
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusNodeEntity
import br.com.daldadex.iti.feature.domain.model.FilterData
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData

fun ConsentStatusNodeDTO.toConsentStatusNodeEntity() = ConsentStatusNodeEntity(
    idConsentStatusNode = idConsentStatusNode,
    origin = origin,
    name = name
)

/**
 * Null filters become an empty list, and a null hasConsent becomes false.
 */
fun ConsentStatusNodeDTO.toManagementConsentData(statusFilters: List<FilterData>?, hasConsent: Boolean?) =
    ManagementConsentData(
        statusFilters = statusFilters.orEmpty(),
        groupData = brands.toManagementGroups(),
        hasConsent = hasConsent ?: false
    )
