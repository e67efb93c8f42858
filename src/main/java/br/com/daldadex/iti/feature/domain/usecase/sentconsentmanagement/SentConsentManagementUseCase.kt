/*
 * Declares the contract for turning a consent id into a stream of consent management states.
 */
package br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement

import br.com.daldadex.iti.feature.domain.model.ManagementConsentState
import kotlinx.coroutines.flow.Flow

interface SentConsentManagementUseCase {
    suspend fun sentConsentManagement(consentId: String): Flow<ManagementConsentState>
}
