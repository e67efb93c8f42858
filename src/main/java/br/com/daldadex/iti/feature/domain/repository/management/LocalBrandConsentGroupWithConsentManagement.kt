/*
 * Declares one suspend lookup by consent id that returns the combined brand group and consent
 * management entity, or null.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupWithConsentManagementEntity

interface LocalBrandConsentGroupWithConsentManagement {
    suspend fun getBrandConsentGroupWithConsentManagement(
        consentId: String
    ): BrandConsentGroupWithConsentManagementEntity?
}
