/*
 * Declares the use case that streams consent management states for a chosen filter code.
 */
package br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement

import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.domain.model.ManagementConsentState
import kotlinx.coroutines.flow.Flow

interface ReceivedConsentManagementUseCase {
    suspend fun observeConsents(code: FilterCode): Flow<ManagementConsentState>
}
