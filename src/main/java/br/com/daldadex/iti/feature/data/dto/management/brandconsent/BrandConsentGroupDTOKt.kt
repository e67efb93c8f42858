package br.com.daldadex.iti.feature.data.dto.management.brandconsent

import br.com.daldadex.iti.feature.core.logo.DefaultInstitution
import br.com.daldadex.iti.feature.data.dto.management.consentmanagement.toManagementItems
import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupEntity
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.model.ManagementConsentGroup
import br.com.daldadex.iti.feature.domain.model.ManagementStatus

fun BrandConsentGroupDTO.toEntity() = BrandConsentGroupEntity(
	id = this.id,
	idConsentStatusNode = this.idConsentStatusNode,
	brandName = this.brandName,
	status = this.status,
	brandId = this.brandId,
	count = this.count,
	hasConsentAboutToExpire = this.hasConsentAboutToExpire
)

fun List<BrandConsentGroupDTO>?.toManagementGroups(): List<ManagementConsentGroup> {
	return this?.map { dto ->
		ManagementConsentGroup(
			groupId = dto.id,
			items = dto.consents.toManagementItems(),
			status = ManagementStatus.fromValue(dto.status),
			multipleItems = dto.count > 1,
			logo = LogoData(
				resId = DefaultInstitution.logoIdFor(dto.brandId),
				base64 = dto.logoRawImage,
				title = dto.brandName
			),
			count = dto.count,
			hasConsentAboutToExpire = dto.hasConsentAboutToExpire
		)
	} ?: ArrayList()
}
