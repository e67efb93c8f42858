/*
 * Models a contestation action as a closed set of UI states (idle, loading, success with a
 * message, or one of two error forms), so a `when` over them can be exhaustive.
 */
package br.com.daldadex.iti.portability.presentation.feature.contestation.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO

sealed class ContestationActionUiState {
    object Idle : ContestationActionUiState()
    object Loading : ContestationActionUiState()

    data class Success(val message: String) : ContestationActionUiState()
    data class GenericError(val failure: SalaryPortabilityFailure) : ContestationActionUiState()
    /**
     * Holds a domain error value object, while GenericError wraps the data-layer failure type.
     */
    data class CustomError(val error: SalaryPortabilityErrorVO) : ContestationActionUiState()
}
