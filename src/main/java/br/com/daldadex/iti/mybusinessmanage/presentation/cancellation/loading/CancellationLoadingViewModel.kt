/*
 * Turns the result streams of two cancellation use cases into one observable screen state. Each
 * entry point launches in viewModelScope, collects its use case flow and maps every Loading,
 * Success or Error result onto the shared mutableState, so the latest emission from either call is
 * what observers see. The two differ only on success: a simulation becomes Simulate, a confirmed
 * request becomes Success. resetState puts the state back to InitialState.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.RequestCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.SimulateCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CancellationLoadingViewModel(
    private val simulateUseCase: SimulateCancellationUseCase,
    private val requestUseCase: RequestCancellationUseCase
) : ViewModel() {

    private val mutableState =
        MutableStateFlow<CancellationLoadingUIState>(CancellationLoadingUIState.InitialState)
    /**
     * Read-only view of mutableState; as a StateFlow it keeps only the latest value and ignores a
     * write equal to the current one.
     */
    val state: StateFlow<CancellationLoadingUIState> = mutableState

    fun simulateCanceling(statementId: String) {
        viewModelScope.launch {
            simulateUseCase.execute(statementId).collect {
                // Throws CancellationException once the coroutine's job is cancelled, for example
                // after the ViewModel is cleared, so no more results are mapped.
                ensureActive()
                when (it) {
                    is Result.Success -> {
                        // A successful simulation maps to Simulate rather than Success, so
                        // observers can tell a preview result from a completed cancellation.
                        mutableState.value = CancellationLoadingUIState.Simulate
                    }
                    is Result.Loading -> {
                        mutableState.value = CancellationLoadingUIState.Loading
                    }
                    is Result.Error -> {
                        mutableState.value = CancellationLoadingUIState.Error(it.exception)
                    }
                }
            }
        }
    }

    fun confirmCanceling(statementId: String) {
        viewModelScope.launch {
            requestUseCase.execute(statementId).collect {
                ensureActive()
                when (it) {
                    is Result.Success -> {
                        mutableState.value = CancellationLoadingUIState.Success
                    }
                    is Result.Loading -> {
                        mutableState.value = CancellationLoadingUIState.Loading
                    }
                    is Result.Error -> {
                        mutableState.value = CancellationLoadingUIState.Error(it.exception)
                    }
                }
            }
        }
    }

    fun resetState() {
        // Returning to InitialState lets a later Simulate or Success be emitted again, since
        // StateFlow drops a value equal to the current one.
        mutableState.value = CancellationLoadingUIState.InitialState
    }
}
