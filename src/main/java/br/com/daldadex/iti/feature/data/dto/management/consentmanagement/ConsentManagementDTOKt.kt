/*
 * Turns consent DTOs into domain items for display or into entities for local storage. Both
 * mappings copy values across unchanged, except that the domain path parses the status string and
 * the entity path keeps it raw.
 */
package br.com.daldadex.iti.feature.data.dto.management.consentmanagement

import br.com.daldadex.iti.feature.data.local.entity.management.ConsentManagementEntity
import br.com.daldadex.iti.feature.domain.model.ManagementConsentItem
import br.com.daldadex.iti.feature.domain.model.ManagementStatus

/**
 * The output keeps the input's order and size, so an empty list yields an empty list.
 */
fun List<ConsentManagementDTO>.toManagementConsentItems() =
    map {
        // idBrandConsentGroup is dropped here. Status goes through ManagementStatus.fromValue.
        ManagementConsentItem(
            brandId = it.brandId,
            brandName = it.brandName,
            draftId = it.draftId,
            consentId = it.consentId,
            expirationDate = it.expirationDate,
            revokedDate = it.revokedDate,
            creationDate = it.creationDate,
            status = ManagementStatus.fromValue(it.status),
            isAboutToExpire = it.isAboutToExpire,
            expirationCountdownMessage = it.expirationCountdownMessage,
            doesNotExpire = it.doesNotExpire,
            doesNotExpireMessage = it.doesNotExpireMessage
        )
    }

/**
 * idBrandConsentGroup is stored as brandConsentGroupFk, and every other field keeps its name.
 */
fun ConsentManagementDTO.toEntity() = ConsentManagementEntity(
    brandConsentGroupFk = idBrandConsentGroup,
    brandName = brandName,
    draftId = draftId,
    consentId = consentId,
    brandId = brandId,
    revokedDate = revokedDate,
    creationDate = creationDate,
    status = status,
    expirationDate = expirationDate,
    isAboutToExpire = isAboutToExpire,
    expirationCountdownMessage = expirationCountdownMessage,
    doesNotExpire = doesNotExpire,
    doesNotExpireMessage = doesNotExpireMessage
)
