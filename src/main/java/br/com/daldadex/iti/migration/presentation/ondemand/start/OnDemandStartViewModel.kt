/*
 * Turns the use case's flow into a single state flow that the start screen collects, starting at
 * Idle.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.start

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.migration.domain.usecase.OnDemandUseCase
import br.com.daldadex.iti.migration.domain.vo.OnDemandVO
import br.com.daldadex.iti.migration.extensions.toErrorState
import br.com.daldadex.iti.migration.presentation.error.ErrorUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Loads the on-demand migration's start screen for the user's status. */
class OnDemandStartViewModel(private val useCase: OnDemandUseCase) : ViewModel() {

    /**
     * The start screen's states: Idle before any request, Loading while the flow starts, Success
     * for each emitted screen, and Error for a mapped failure.
     */
    sealed class State {
        object Idle : State()
        object Loading : State()
        data class Success(val data: OnDemandVO) : State()
        data class Error(val state: ErrorUiState) : State()
    }

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> get() = mutableState

    fun getOnDemand(context: Context, status: String?) {
        // Each call launches a new collection. onStart sets Loading before the first emission, and
        // every emitted value replaces the state with Success. catch maps an upstream failure to
        // Error and ends that flow, so no later value from the same call arrives.
        viewModelScope.launch {
            useCase.getOnDemand(context, status)
                .onStart { mutableState.value = State.Loading }
                .catch { mutableState.value = State.Error(it.toErrorState()) }
                .collect { mutableState.value = State.Success(it) }
        }
    }
}
