/*
 * Sealed set of start-screen states, including Loading, where errors carry either a domain error
 * object or a failure.
 */
package br.com.daldadex.iti.portability.presentation.feature.start.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO

sealed class StartUiState {

    object Idle : StartUiState()
    object Loading : StartUiState()
    /**
     * Both success cases are objects with no data, so they are told apart only by type.
     */
    object SuccessWithBounds : StartUiState()
    object SuccessWithoutBounds : StartUiState()
    data class CustomError(val error: SalaryPortabilityErrorVO) : StartUiState()
    data class GenericError(val failure: SalaryPortabilityFailure) : StartUiState()

}
