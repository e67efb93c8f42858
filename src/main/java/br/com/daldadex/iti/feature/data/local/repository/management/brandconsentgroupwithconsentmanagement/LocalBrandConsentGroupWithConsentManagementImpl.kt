/*
 * Reads one brand consent group record, together with its consent management data, from local
 * storage by id, passing the lookup straight to the DAO.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.brandconsentgroupwithconsentmanagement

import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroupwithconsentManagement.BrandConsentGroupWithConsentManagementDao
import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupWithConsentManagementEntity
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandConsentGroupWithConsentManagement

class LocalBrandConsentGroupWithConsentManagementImpl(
    private val brandConsentGroupWithConsentManagementDao: BrandConsentGroupWithConsentManagementDao
) : LocalBrandConsentGroupWithConsentManagement {

    /**
     * Returns the DAO's nullable result unchanged, so when the DAO yields no record the caller
     * gets null rather than an empty entity and must handle that case.
     */
    override suspend fun getBrandConsentGroupWithConsentManagement(id: String): BrandConsentGroupWithConsentManagementEntity? {
        return brandConsentGroupWithConsentManagementDao.findById(id);
    }

}
