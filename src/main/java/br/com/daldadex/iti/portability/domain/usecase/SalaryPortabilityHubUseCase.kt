/*
 * Declares how the portability hub is loaded as a stream of hub UI states.
 */
package br.com.daldadex.iti.portability.domain.usecase

import br.com.daldadex.iti.portability.presentation.feature.hub.state.FetchHubUiState
import kotlinx.coroutines.flow.Flow

interface SalaryPortabilityHubUseCase {
    fun fetchHub(): Flow<FetchHubUiState>
}
