/*
 * Loads the limits home in `viewModelScope` and publishes Success or an error state through
 * `state()`. The running load is kept in `loading` so `onCloseClicked` can cancel it.
 */
package br.com.daldadex.iti.limits.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.limits.domain.usecase.FetchLimitsHomeScreenUseCase
import br.com.daldadex.iti.limits.utils.isNetworkOrSessionError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LimitsHomeViewModel(
    private val fetchLimitsHomeScreenUseCase: FetchLimitsHomeScreenUseCase
) : ViewModel() {

    private val state = MutableLiveData<LimitsHomeDataState>()
    private var loading: Job? = null

    fun state(): LiveData<LimitsHomeDataState> = state

    fun loadData() {
        // Each call replaces `loading` with the new job without cancelling the previous one, so
        // `onCloseClicked` cancels only the latest.
        loading = viewModelScope.launch {
            state.value = try {
                LimitsHomeDataState.Success(fetchLimitsHomeScreenUseCase())
            } catch (error: Exception) {
                // Only network or session errors become ErrorRetry; every other exception becomes
                // ErrorNotRetry.
                if (error.isNetworkOrSessionError()) LimitsHomeDataState.ErrorRetry
                else LimitsHomeDataState.ErrorNotRetry
            }
        }
    }

    /** Stops a load still running, so no state arrives after the user closed the screen. */
    fun onCloseClicked() {
        // `loading` is null before the first `loadData`, and the safe call then does nothing.
        loading?.cancel()
    }
}
