/*
 * Closed set of states for a cancellation action, so a `when` over it must cover idle, loading,
 * success with a message, and two error kinds.
 */
package br.com.daldadex.iti.portability.presentation.feature.cancellation.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO

sealed class CancelActionUiState {
    object Idle : CancelActionUiState()
    object Loading : CancelActionUiState()
    data class Success(val message: String) : CancelActionUiState()
    /**
     * Carries a data-layer failure, while CustomError below carries a domain error value instead.
     */
    data class GenericError(val failure: SalaryPortabilityFailure) : CancelActionUiState()
    data class CustomError(val error: SalaryPortabilityErrorVO) : CancelActionUiState()
}
