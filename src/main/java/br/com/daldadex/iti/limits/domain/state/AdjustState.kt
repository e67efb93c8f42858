package br.com.daldadex.iti.limits.domain.state

import br.com.daldadex.iti.limits.domain.model.CompletionScreenBO

/**
 * The steps of a limit adjustment, as the loading screen shows them.
 */
sealed class AdjustState {
    object Loading : AdjustState()
    data class Success(val completionScreen: CompletionScreenBO) : AdjustState()
    object ErrorRetryConnection : AdjustState()
    object ErrorRetryGeneric : AdjustState()
    object ErrorNotRetry : AdjustState()
    object CloseScreen : AdjustState()
}
