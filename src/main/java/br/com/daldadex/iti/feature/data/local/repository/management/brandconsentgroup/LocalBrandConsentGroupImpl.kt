/*
 * Stores brand consent groups locally. Each group DTO is converted to an entity for the group DAO,
 * and each consent it holds goes to the consent management store. Deletion clears both stores.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.brandconsentgroup

import br.com.daldadex.iti.feature.data.dto.management.brandconsent.BrandConsentGroupDTO
import br.com.daldadex.iti.feature.data.dto.management.brandconsent.toEntity
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup.BrandConsentGroupDao
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandConsentGroup
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentManagement

internal class LocalBrandConsentGroupImpl(
  private val localConsentManagement: LocalConsentManagement,
  private val brandConsentGroupDao: BrandConsentGroupDao
) : LocalBrandConsentGroup {

  override suspend fun insertBrandConsentGroups(data: List<BrandConsentGroupDTO>) {
    data.forEach { item ->
      brandConsentGroupDao.insert(brandConsentGroup = item.toEntity())
      // Each group's consents are written to the consent store right after that group's own row.
      item.consents.forEach { consent ->
        localConsentManagement.insertConsentManagement(consent = consent)
      }
    }
  }

  override suspend fun deleteBrandConsentGroups() {
    brandConsentGroupDao.deleteAll()
    // Consents are cleared as well as groups, so both stores start empty.
    localConsentManagement.deleteConsentManagement()
  }

}
