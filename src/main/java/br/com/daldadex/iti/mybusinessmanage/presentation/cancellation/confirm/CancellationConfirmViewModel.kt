/*
 * Runs the cancellation confirmation use case for a statement id and copies each emitted result
 * into a StateFlow that the screen observes. fetchScreen collects inside viewModelScope, so
 * collection stops when the ViewModel is cleared. resetState puts the flow back to InitialState.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.CancellationConfirmUseCase
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CancellationConfirmViewModel(
    private val useCase: CancellationConfirmUseCase
) : ViewModel() {

    private val _uiState: MutableStateFlow<CancellationConfirmUIState> =
        MutableStateFlow(CancellationConfirmUIState.InitialState)

    val uiState: StateFlow<CancellationConfirmUIState> = _uiState

    fun fetchScreen(statementId: String) {
        viewModelScope.launch {
            useCase.execute(statementId)
                .collect { result ->
                    ensureActive()
                    when (result) {
                        is Result.Success -> _uiState.value =
                            CancellationConfirmUIState.Success(data = result.data!!)
                        is Result.Loading -> _uiState.value = CancellationConfirmUIState.Loading
                        is Result.Error -> _uiState.value =
                            CancellationConfirmUIState.Error(result.exception)
                    }
                }
        }
    }

    /**
     * StateFlow replays its current value to new collectors, so resetting keeps a re-subscribing
     * screen from seeing the last Success or Error again.
     */
    fun resetState() {
        _uiState.value = CancellationConfirmUIState.InitialState
    }
}
