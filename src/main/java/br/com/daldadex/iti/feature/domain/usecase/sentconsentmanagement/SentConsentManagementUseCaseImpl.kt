/*
 * Builds a cold flow that first reports loading, then syncs consents through the repository,
 * fetches the management consent for one id, and ends by emitting either a success with its group
 * data or an error with the response's error message. Nothing in it runs until a collector starts
 * the flow.
 */
package br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement

import br.com.daldadex.iti.feature.data.remote.model.result.errorMessage
import br.com.daldadex.iti.feature.data.remote.model.result.getDataOrNull
import br.com.daldadex.iti.feature.domain.model.LoadingConsents
import br.com.daldadex.iti.feature.domain.model.ManagementConsentError
import br.com.daldadex.iti.feature.domain.model.ManagementConsentState
import br.com.daldadex.iti.feature.domain.model.ManagementConsentSuccess
import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SentConsentManagementUseCaseImpl(
    private val managementConsentRepository: ManagementConsentRepository
) : SentConsentManagementUseCase {
    override suspend fun sentConsentManagement(consentId: String): Flow<ManagementConsentState> {
        return flow {
            emit(LoadingConsents)
            // The sync finishes before the fetch begins, because both calls run in order inside
            // the same flow block.
            managementConsentRepository.syncConsents()
            val response = managementConsentRepository.fetchManagementConsent(consentId = consentId)
            // When getDataOrNull gives null, the elvis branch emits the error with the response's
            // error message.
            response.getDataOrNull()?.let {
                emit(ManagementConsentSuccess(groupData = it.groupData))
            } ?: emit(ManagementConsentError(error = response.errorMessage))
        }
    }
}
