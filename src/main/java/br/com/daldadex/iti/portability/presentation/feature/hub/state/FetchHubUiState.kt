/*
 * Models each outcome of loading the hub as a closed set of states that a when expression can
 * match exhaustively; states without data are singletons compared by identity.
 */
package br.com.daldadex.iti.portability.presentation.feature.hub.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.vo.hub.SalaryPortabilityHubListVO
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO

sealed class FetchHubUiState {
    object Idle : FetchHubUiState()
    object Loading : FetchHubUiState()
    object ShowIntroduction : FetchHubUiState()
    object NavigateToCreate : FetchHubUiState()
    /**
     * Errors come in two shapes: a remote failure, or a domain error value object.
     */
    data class GenericError(val failure: SalaryPortabilityFailure) : FetchHubUiState()
    data class CustomError(val error: SalaryPortabilityErrorVO) : FetchHubUiState()
    data class Success(val data: SalaryPortabilityHubListVO) : FetchHubUiState()
}
