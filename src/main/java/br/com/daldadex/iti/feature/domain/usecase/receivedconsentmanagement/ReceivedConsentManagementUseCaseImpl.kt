/*
 * Builds a cold flow of consent management states for a filter code. Only the ALL code emits a
 * loading state, syncs the repository and then reads local data. Other codes skip both steps and
 * fetch with the local flag off. The repository result becomes an error state, the data states
 * from emitManagementData, or nothing for a loading result.
 */
package br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement

import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultLoading
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.domain.model.LoadingConsents
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData
import br.com.daldadex.iti.feature.domain.model.ManagementConsentError
import br.com.daldadex.iti.feature.domain.model.ManagementConsentFilters
import br.com.daldadex.iti.feature.domain.model.ManagementConsentState
import br.com.daldadex.iti.feature.domain.model.ManagementConsentSuccess
import br.com.daldadex.iti.feature.domain.model.UserHasNoConsent
import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class ReceivedConsentManagementUseCaseImpl(private val managementConsentRepository: ManagementConsentRepository) :
    ReceivedConsentManagementUseCase {

    override suspend fun observeConsents(code: FilterCode): Flow<ManagementConsentState> = flow {
        val fetchLocally = code == FilterCode.ALL
        if (fetchLocally) {
            emit(LoadingConsents)
            managementConsentRepository.syncConsents()
        }
        when (val managementConsentData = managementConsentRepository.fetchManagementConsentData(fetchLocally, code)) {
            is ResultError -> emit(ManagementConsentError(managementConsentData.error))
            is ResultSuccess<*> -> emitManagementData(managementConsentData as ResultSuccess<ManagementConsentData>, fetchLocally, this)
            is ResultLoading -> Unit
        }

    }

    /**
     * Takes the flow's own collector, so it must be called from inside the flow builder above. For
     * ALL with consents, the full sequence is LoadingConsents, ManagementConsentFilters,
     * ManagementConsentSuccess. Another code emits only the success. With no consents, only
     * UserHasNoConsent is emitted, even for ALL.
     */
    private suspend fun emitManagementData(
        managementConsentData: ResultSuccess<ManagementConsentData>,
        fetchLocally: Boolean,
        collector: FlowCollector<ManagementConsentState>
    ) {
        val data = managementConsentData.data
        val state = when {
            !data.hasConsent -> UserHasNoConsent
            else -> {
                if (fetchLocally) {
                    collector.emit(ManagementConsentFilters(data.statusFilters))
                }
                ManagementConsentSuccess(data.groupData)
            }
        }
        collector.emit(state)
    }

}
