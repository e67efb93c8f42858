/*
 * Runs one limit adjustment and publishes its steps as AdjustState LiveData. It sets Loading right
 * away, then either Success with the completion screen or one of four states chosen from the
 * error. The screen observes `adjustState`, and `resetState` puts it back to Loading.
 */
package br.com.daldadex.iti.limits.presentation.changelimit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.limits.domain.model.SelectedLimitBO
import br.com.daldadex.iti.limits.domain.state.AdjustState
import br.com.daldadex.iti.limits.domain.usecase.AdjustLimitsUseCase
import br.com.daldadex.iti.limits.utils.isNetworkOrSessionError
import br.com.daldadex.iti.limits.utils.isTokenError
import br.com.daldadex.sdk.android.core.exception.BackendException
import kotlinx.coroutines.launch

class AdjustLimitViewModel(
    private val adjustLimitsUseCase: AdjustLimitsUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; `adjustState` exposes it read-only.
     */
    private val state = MutableLiveData<AdjustState>()

    val adjustState: LiveData<AdjustState>
        get() = state

    /**
     * Network and session errors may be retried, a refused token closes the screen, other backend
     * errors may be retried and anything else may not.
     */
    fun adjustLimit(selectedLimit: SelectedLimitBO) {
        // Loading is set synchronously before the coroutine starts, so an observer sees it before
        // any result.
        state.value = AdjustState.Loading
        viewModelScope.launch {
            state.value = try {
                AdjustState.Success(adjustLimitsUseCase(selectedLimit))
            } catch (error: Exception) {
                // The checks run top to bottom, so an error matching more than one takes the first
                // branch. For example, a network or session error is never treated as a token
                // error or a generic backend error.
                when {
                    error.isNetworkOrSessionError() -> AdjustState.ErrorRetryConnection
                    error.isTokenError() -> AdjustState.CloseScreen
                    error is BackendException -> AdjustState.ErrorRetryGeneric
                    else -> AdjustState.ErrorNotRetry
                }
            }
        }
    }

    fun resetState() {
        // Only sets Loading and launches nothing; a new result arrives only after `adjustLimit` is
        // called again.
        state.value = AdjustState.Loading
    }
}
