/*
 * Declares salary portability cancellation as a simulation flow of untyped results and a
 * submission flow of cancel UI states.
 */
package br.com.daldadex.iti.portability.domain.usecase

import br.com.daldadex.iti.portability.presentation.feature.cancellation.state.CancelActionUiState
import kotlinx.coroutines.flow.Flow

interface SalaryPortabilityCancelUseCase {
    fun simulateCancel(params: SalaryPortabilityCancelUseCaseImpl.Params): Flow<Any>
    fun submitCancel(params: SalaryPortabilityCancelUseCaseImpl.Params): Flow<CancelActionUiState>
}
