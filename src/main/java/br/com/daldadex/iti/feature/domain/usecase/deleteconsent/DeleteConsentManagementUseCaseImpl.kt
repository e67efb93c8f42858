/*
 * Fulfils consent deletion by handing the id to the management repository's updateConsent call and
 * passing its ResultState back untouched, with no checks of its own.
 */
package br.com.daldadex.iti.feature.domain.usecase.deleteconsent

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository

class DeleteConsentManagementUseCaseImpl(
    private val repository: ManagementConsentRepository,
) : DeleteConsentManagementUseCase {

    override suspend fun deleteConsent(consentId: String): ResultState<Unit> {
        return repository.updateConsent(consentId)
    }
}
