/*
 * Looks up a consent status node together with its brand groups and consent management data by
 * origin and filter type. It never hands a null to the caller: when the DAO finds nothing, it
 * returns a placeholder instead.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.consentstatusgrouped

import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatuswithbrandgroupandconsentmanagement.ConsentStatusWithBrandGroupAndConsentManagementDao
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusNodeEntity
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusWithBrandGroupAndConsentManagement
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentStatusGrouped

class LocalConsentStatusGroupedImpl(
    private val consentStatusWithBrandGroupAndConsentManagementDao: ConsentStatusWithBrandGroupAndConsentManagementDao
) : LocalConsentStatusGrouped{
    override suspend fun getConsentStatusGrouped(
        origin: String,
        filterType: String
    ): ConsentStatusWithBrandGroupAndConsentManagement {
        // The fallback builds a node whose three string fields are empty and gives it an empty
        // group list. A caller can therefore tell a miss from a hit only by those blank fields and
        // that empty list, not by null.
        return consentStatusWithBrandGroupAndConsentManagementDao.findByOriginAndFilterType(origin = origin, filterType = filterType)
            ?: ConsentStatusWithBrandGroupAndConsentManagement(
                ConsentStatusNodeEntity("", "", ""),
                emptyList()
            )
    }
}
