/*
 * Serves consent-management data by calling the API through the helper, saving each response into
 * the local data source under an origin key ("RECEIVED" or "SENT"), then reading the filtered view
 * back from that store. The save-and-read step runs inside mapSuccess on the API result. Local
 * reads always fall back to empty data.
 */
package br.com.daldadex.iti.feature.data.remote.repository.management

import br.com.daldadex.iti.feature.data.remote.api.ConsentManagementServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.model.result.mapSuccess
import br.com.daldadex.iti.feature.data.remote.request.DeleteDraftRequestParams
import br.com.daldadex.iti.feature.data.remote.response.ManagementConsentResponse
import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import br.com.daldadex.iti.feature.domain.repository.management.ManagementDataSource

class ManagementConsentRepositoryImpl(
    private val apiHelper: ServiceApiHelper,
    private val remoteService: ConsentManagementServiceApi,
    private val localDataSource: ManagementDataSource,
) : ManagementConsentRepository {

    // Refreshes from the API when requested, otherwise reads the locally stored data.
    override suspend fun fetchManagementConsentData(
        hasConsentEnabled: Boolean,
        filterCode: FilterCode,
    ): ResultState<ManagementConsentData> {
        val label = filterCode.name
        // With the flag off, no network call is made and the stored RECEIVED data is wrapped as a
        // success, even when nothing was stored.
        return if (hasConsentEnabled) {
            fetchDataFromApiReceived(label)
        } else {
            ResultSuccess(readConsentData("RECEIVED", label))
        }
    }

    /**
     * Unlike the received variant, sent consents are always fetched from the API first.
     */
    override suspend fun fetchManagementConsent(filter: String): ResultState<ManagementConsentData> =
        fetchDataFromApiSent(filter)

    override suspend fun updateConsent(data: String): ResultState<Unit> {
        // The update is sent as a delete-draft request built from the given string, and safeCall
        // wraps the outcome in a ResultState.
        val deleteParams = DeleteDraftRequestParams(data)
        return apiHelper.safeCall { remoteService.deleteDraft(deleteParams) }
    }

    override suspend fun syncConsents() {
        // Only the local store is cleared, so local-only reads return the empty fallback until an
        // API fetch saves again.
        localDataSource.clearManagementData()
    }

    private suspend fun fetchDataFromApiReceived(modeFilter: String?): ResultState<ManagementConsentData> {
        // Saving comes before reading so that the read returns the response just received,
        // filtered by modeFilter.
        return apiHelper.safeCall { remoteService.getReceivedConsents() }.mapSuccess { response ->
            saveConsentResponse("RECEIVED", response)
            readConsentData("RECEIVED", modeFilter)
        }
    }

    private suspend fun fetchDataFromApiSent(filter: String?): ResultState<ManagementConsentData> {
        return apiHelper.safeCall { remoteService.getSentConsents() }.mapSuccess { response ->
            saveConsentResponse("SENT", response)
            readConsentData("SENT", filter)
        }
    }

    /**
     * The origin passed here must match the mode later given to readConsentData, or the read will
     * not find this data.
     */
    private suspend fun saveConsentResponse(origin: String, data: ManagementConsentResponse) {
        localDataSource.saveManagementData(
            origin,
            data.filters,
            data.statuses,
            data.brandImages,
            data.hasConsent
        )
    }

    /**
     * A null label becomes an empty string, and a missing entry yields two empty lists with false.
     */
    private suspend fun readConsentData(mode: String, label: String?): ManagementConsentData =
        localDataSource.loadManagementConsentData(mode, label.orEmpty())
            ?: ManagementConsentData(emptyList(), emptyList(), false)
}
