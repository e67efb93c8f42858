/*
 * Converts consent management data between three shapes: the remote answer, DTOs and local
 * entities. Remote answers become DTOs whose ids are built by joining a parent id and a child key
 * with slashes, with null text turned into empty strings and null flags into false. Stored
 * entities become DTOs again by copying their own ids and foreign keys. Status filters and brand
 * images go straight from answer to entity, and stored filters go back to FilterData.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.dto.management.brandconsent.BrandConsentGroupDTO
import br.com.daldadex.iti.feature.data.dto.management.brandconsent.toManagementGroups
import br.com.daldadex.iti.feature.data.dto.management.consentmanagement.ConsentManagementDTO
import br.com.daldadex.iti.feature.data.dto.management.consentstatusnode.ConsentStatusNodeDTO
import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupWithConsentManagementEntity
import br.com.daldadex.iti.feature.data.local.entity.management.BrandImageEntity
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentManagementEntity
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusWithBrandGroupAndConsentManagement
import br.com.daldadex.iti.feature.data.local.entity.management.StatusFilterEntity
import br.com.daldadex.iti.feature.data.remote.response.BrandConsentGroup
import br.com.daldadex.iti.feature.data.remote.response.BrandImage
import br.com.daldadex.iti.feature.data.remote.response.ConsentManagement
import br.com.daldadex.iti.feature.data.remote.response.ConsentStatusNode
import br.com.daldadex.iti.feature.data.remote.response.StatusFilter
import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.domain.model.FilterData
import br.com.daldadex.iti.feature.domain.model.ManagementConsentGroup

/**
 * The consent management answer of one origin as it is stored: each status node is keyed by its
 * origin and name, each brand group by its node and brand, and each consent by its group.
 */
fun List<ConsentStatusNode>.toConsentStatusNodeDTOs(origin: String): List<ConsentStatusNodeDTO> =
    map { node ->
        val nodeId = "$origin/${node.name.orEmpty()}"
        // Example: origin "o" with node name "a" gives id "o/a"; a null name gives "o/", so two
        // unnamed nodes of one origin share an id.
        ConsentStatusNodeDTO(
            idConsentStatusNode = nodeId,
            origin = origin,
            name = node.name.orEmpty(),
            brands = node.brands.orEmpty().map { it.toBrandConsentGroupDTO(nodeId) }
        )
    }

/**
 * Called once per brand of a node, with that node's built id as the parent key.
 */
private fun BrandConsentGroup.toBrandConsentGroupDTO(nodeId: String): BrandConsentGroupDTO {
    // Example: node id "o/a" and brandId "b" give "o/a/b"; groups of one node with null or equal
    // brand ids get the same id.
    val groupId = "$nodeId/${brandId.orEmpty()}"
    // Count and the about-to-expire flag pass as is, and every consent is tied to this group
    // through groupId.
    return BrandConsentGroupDTO(
        id = groupId,
        idConsentStatusNode = nodeId,
        brandName = brandName.orEmpty(),
        status = status.orEmpty(),
        brandId = brandId.orEmpty(),
        count = count,
        consents = consents.orEmpty().map { it.toConsentManagementDTO(groupId) },
        hasConsentAboutToExpire = hasConsentAboutToExpire
    )
}

/**
 * Every field is made non-null: missing text becomes an empty string and missing flags become
 * false.
 */
private fun ConsentManagement.toConsentManagementDTO(groupId: String) = ConsentManagementDTO(
    idBrandConsentGroup = groupId,
    brandName = brandName.orEmpty(),
    draftId = draftId.orEmpty(),
    consentId = consentId.orEmpty(),
    brandId = brandId.orEmpty(),
    revokedDate = revokedDate.orEmpty(),
    creationDate = creationDate.orEmpty(),
    status = status.orEmpty(),
    expirationDate = expirationDate.orEmpty(),
    isAboutToExpire = isAboutToExpire ?: false,
    expirationCountdownMessage = expirationCountdownMessage.orEmpty(),
    doesNotExpire = doesNotExpire ?: false,
    doesNotExpireMessage = doesNotExpireMessage.orEmpty()
)

/**
 * Reverse direction: ids come from the stored entities rather than being rebuilt, so they are
 * whatever was stored.
 */
fun ConsentStatusWithBrandGroupAndConsentManagement.toConsentStatusNodeDTO() = ConsentStatusNodeDTO(
    idConsentStatusNode = consentStatusNodeEntity.idConsentStatusNode,
    origin = consentStatusNodeEntity.origin,
    name = consentStatusNodeEntity.name,
    brands = brandConsentGroupWithConsentManagementEntity.map { it.toBrandConsentGroupDTO() }
)

/**
 * Unlike the remote path, this one fills logoRawImage from the joined brand image.
 */
private fun BrandConsentGroupWithConsentManagementEntity.toBrandConsentGroupDTO() = BrandConsentGroupDTO(
    id = brandConsentGroupEntity.id,
    idConsentStatusNode = brandConsentGroupEntity.consentStatusNodeFk,
    brandName = brandConsentGroupEntity.brandName,
    status = brandConsentGroupEntity.status,
    brandId = brandConsentGroupEntity.brandId,
    count = brandConsentGroupEntity.count,
    logoRawImage = brandImage,
    consents = consentsManagementEntity.map { it.toConsentManagementDTO() },
    hasConsentAboutToExpire = brandConsentGroupEntity.hasConsentAboutToExpire
)

/**
 * A field-for-field copy; the entity's brandConsentGroupFk becomes idBrandConsentGroup.
 */
private fun ConsentManagementEntity.toConsentManagementDTO() = ConsentManagementDTO(
    idBrandConsentGroup = brandConsentGroupFk,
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

/**
 * Wraps the group in a one-item list to reuse toManagementGroups and takes the first result; if
 * that list came back empty, first() would throw NoSuchElementException.
 */
fun BrandConsentGroupWithConsentManagementEntity.toManagementConsentGroup(): ManagementConsentGroup =
    listOf(toBrandConsentGroupDTO()).toManagementGroups().first()

/**
 * A null brand id or image value is stored as an empty string.
 */
fun List<BrandImage>.toBrandImageEntities() = map { BrandImageEntity(brandId = it.brandId.orEmpty(), value = it.value.orEmpty()) }

/**
 * Code, count and name are copied without any null handling.
 */
fun List<StatusFilter>.toStatusFilterEntities() = map { StatusFilterEntity(code = it.code, count = it.count, name = it.name) }

/** Filters whose code is not a [FilterCode] are left out. */
fun List<StatusFilterEntity>.toFilterDataList() = mapNotNull { entity ->
    FilterCode.values().firstOrNull { it.name == entity.code }?.let { FilterData(code = it, name = entity.name, count = entity.count) }
}
