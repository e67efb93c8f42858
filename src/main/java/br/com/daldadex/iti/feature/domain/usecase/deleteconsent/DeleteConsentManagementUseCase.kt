/*
 * Suspending contract for deleting a consent by id, with the outcome reported as a ResultState.
 */
package br.com.daldadex.iti.feature.domain.usecase.deleteconsent

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState

interface DeleteConsentManagementUseCase {

    suspend fun deleteConsent(consentId: String): ResultState<Unit>
}
