/*
 * Converts brand consent group DTOs in two ways: into flat database entities, and into domain
 * groups that carry mapped consent items, a parsed status and logo data.
 */
package br.com.daldadex.iti.feature.data.dto.management.brandconsent

import br.com.daldadex.iti.feature.core.logo.DefaultInstitution
import br.com.daldadex.iti.feature.data.dto.management.consentmanagement.toManagementConsentItems
import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupEntity
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.model.ManagementConsentGroup
import br.com.daldadex.iti.feature.domain.model.ManagementStatus

/**
 * Only the scalar fields are stored; consents and logoRawImage are dropped, and
 * idConsentStatusNode becomes the foreign key consentStatusNodeFk.
 */
fun BrandConsentGroupDTO.toEntity() = BrandConsentGroupEntity(
	id = this.id,
	consentStatusNodeFk = this.idConsentStatusNode,
	brandName = this.brandName,
	status = this.status,
	brandId = this.brandId,
	count = this.count,
	hasConsentAboutToExpire = this.hasConsentAboutToExpire
)

fun List<BrandConsentGroupDTO>?.toManagementGroups(): List<ManagementConsentGroup> {
	// A null list yields an empty ArrayList rather than null.
	return this?.map { dto ->
		ManagementConsentGroup(
			idManagementConsentGroup = dto.id,
			consentsList = dto.consents.toManagementConsentItems(),
			status = ManagementStatus.fromValue(dto.status),
			isGroupedByBrand = dto.count > 1,
			brandLogo = LogoData(
				drawableRes = DefaultInstitution.getIconResId(institutionKey = dto.brandId),
				rawImageBase64 = dto.logoRawImage,
				brand = dto.brandName
			),
			size = dto.count,
			hasConsentAboutToExpire = dto.hasConsentAboutToExpire
		)
	} ?: ArrayList()
}
