/*
 * Declares suspend consent management calls: fetch data by consent id or by an enabled flag and
 * filter code, sync, and update from a String.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData

interface ManagementConsentRepository {
    suspend fun fetchManagementConsent(consentId: String): ResultState<ManagementConsentData>
    suspend fun fetchManagementConsentData(
        hasConsentEnabled: Boolean,
        filterCode: FilterCode
    ): ResultState<ManagementConsentData>

    /**
     * Returns Unit with no ResultState, unlike the other members here.
     */
    suspend fun syncConsents()

    suspend fun updateConsent(data: String): ResultState<Unit>
}
