/*
 * Declares a suspend bulk insert and a delete-all of brand consent group DTOs in local storage.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.data.dto.management.brandconsent.BrandConsentGroupDTO

interface LocalBrandConsentGroup {
    suspend fun insertBrandConsentGroups(groups: List<BrandConsentGroupDTO>)
    suspend fun deleteBrandConsentGroups()
}
