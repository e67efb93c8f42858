/*
 * Holds one brand's consent group as received, with its status, count, optional raw logo, nested
 * consents and an about-to-expire flag.
 */
package br.com.daldadex.iti.feature.data.dto.management.brandconsent

import br.com.daldadex.iti.feature.data.dto.management.consentmanagement.ConsentManagementDTO

data class BrandConsentGroupDTO(
	val id: String,
	val idConsentStatusNode: String,
	val brandName: String,
	val status: String,
	val brandId: String,
	val count: Int,
	val logoRawImage: String? = null,
	val consents: List<ConsentManagementDTO>,
	val hasConsentAboutToExpire: Boolean
)
