/*
 * Writes a consent management DTO to local storage after converting it to an entity, and clears
 * stored consent management rows. Both operations go straight to the DAO with no extra logic.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.consentmanagement

import br.com.daldadex.iti.feature.data.dto.management.consentmanagement.ConsentManagementDTO
import br.com.daldadex.iti.feature.data.dto.management.consentmanagement.toEntity
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentmanagementdao.ConsentManagementDao
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentManagement

class LocalConsentManagementImpl(
    private val consentManagementDao: ConsentManagementDao
) : LocalConsentManagement {
    override suspend fun insertConsentManagement(consentManagement: ConsentManagementDTO) {
        // The DTO is converted here, so the DAO receives the entity form rather than the DTO
        // itself.
        consentManagementDao.insert(consentManagement.toEntity())
    }

    /**
     * Clearing goes through the DAO's deleteAll call and takes no filter argument.
     */
    override suspend fun deleteConsentManagement() {
        consentManagementDao.deleteAll()
    }
}
