/*
 * Pairs one ConsentStatusNodeEntity with a list of BrandConsentGroupWithConsentManagementEntity
 * values, and that list may be empty.
 */
package br.com.daldadex.iti.feature.data.local.entity.management

data class ConsentStatusWithBrandGroupAndConsentManagement(
    val consentStatusNodeEntity: ConsentStatusNodeEntity,
    val brandConsentGroupWithConsentManagementEntity: List<BrandConsentGroupWithConsentManagementEntity>
)
