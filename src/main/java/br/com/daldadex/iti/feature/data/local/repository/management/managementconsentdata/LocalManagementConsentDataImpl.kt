/*
 * Builds a ManagementConsentData for an origin and filter from locally stored grouped consent
 * status. It converts that status to a node DTO, then merges in the stored status filters and
 * consent status. It returns null when nothing is stored for that origin and filter.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.managementconsentdata

import br.com.daldadex.iti.feature.data.dto.management.consentstatusnode.toManagementConsentData
import br.com.daldadex.iti.feature.domain.mapper.toConsentStatusNodeDTO
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentStatusGrouped
import br.com.daldadex.iti.feature.domain.repository.management.LocalManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusConsent
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusFilter

class LocalManagementConsentDataImpl(
    private val localConsentStatus: LocalConsentStatusGrouped,
    private val localStatusFilter: LocalStatusFilter,
    private val localStatusConsent: LocalStatusConsent,
): LocalManagementConsentData {
    override suspend fun getManagementConsentDataByOriginAndFilter(origin: String, filter: String): ManagementConsentData? {
        // The safe-call run means the status filter and consent lookups only happen when a grouped
        // status was found. A null result here short-circuits the whole method to null.
        return localConsentStatus.getConsentStatusGrouped(origin, filter)
            ?.run {
                toConsentStatusNodeDTO().run {
                    toManagementConsentData(
                        localStatusFilter.getStatusFilters(),
                        localStatusConsent.getStatusConsent()
                    )
                }
            }
    }
}
