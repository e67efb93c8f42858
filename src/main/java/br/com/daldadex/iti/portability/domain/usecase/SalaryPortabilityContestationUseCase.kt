/*
 * Declares submission of a contestation by its id, returning a flow of contestation UI states.
 */
package br.com.daldadex.iti.portability.domain.usecase

import br.com.daldadex.iti.portability.presentation.feature.contestation.state.ContestationActionUiState
import kotlinx.coroutines.flow.Flow

interface SalaryPortabilityContestationUseCase {
    fun submitContestation(contestationId: String): Flow<ContestationActionUiState>
}
