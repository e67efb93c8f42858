/*
 * Holds the card machine screen's state in two flows fed by two use cases, and each use case
 * delivers Result values through a Flow. init collects the main lookup. Only that lookup's Error
 * starts the second lookup, which asks for a server error screen. The second lookup ends either in
 * an emission on the error flow or in an Error state. The screen acknowledges each outcome:
 * error() sets the state back to InitialState, and success() clears the replayed error screen, so
 * a collector that comes later is not handed either outcome again.
 */
package br.com.daldadex.iti.mybusiness.presentation.cardmachine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO
import br.com.daldadex.iti.mybusiness.data.model.CardMachineErrorScreenVO
import br.com.daldadex.iti.mybusiness.domain.cardmachine.CardMachineErrorScreenUseCase
import br.com.daldadex.iti.mybusiness.domain.cardmachine.CardMachineUseCase
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

sealed class CardMachineUiState {
    object InitialState : CardMachineUiState()
    object Loading : CardMachineUiState()
    data class Success(val callToAction: CallToActionVO?) : CardMachineUiState()
    data class Error(val error: Throwable) : CardMachineUiState()
}

/**
 * This class has a single case, so the error flow only ever carries a server screen to show.
 */
sealed class CardMachineErrorUiState {
    data class Success(val screen: CardMachineErrorScreenVO) : CardMachineErrorUiState()
}

/**
 * Resolves where the card machine entry leads. When that fails, the server's error screen for the
 * workflow is shown if it has one; otherwise the failure goes to the generic error handler.
 */
internal class CardMachineViewModel(
    private val cardMachineUseCase: CardMachineUseCase,
    private val cardMachineErrorScreenUseCase: CardMachineErrorScreenUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow<CardMachineUiState>(CardMachineUiState.InitialState)
    val uiState: StateFlow<CardMachineUiState> = _uiState

    /**
     * replay = 1 keeps the last error screen for a collector that starts after the emission, until
     * success() clears the cache.
     */
    private val _uiErrorState = MutableSharedFlow<CardMachineErrorUiState>(replay = 1)
    val uiErrorState: SharedFlow<CardMachineErrorUiState> = _uiErrorState

    /**
     * The launch runs in viewModelScope, so the lookup is cancelled when the view model is
     * cleared.
     */
    fun init(workflow: String) {
        viewModelScope.launch {
            cardMachineUseCase.execute(workflow).collect { result ->
                when (result) {
                    is Result.Loading -> _uiState.value = CardMachineUiState.Loading
                    is Result.Success -> _uiState.value = CardMachineUiState.Success(result.data)
                    is Result.Error -> loadErrorScreen(workflow, result.exception)
                }
            }
        }
    }

    /**
     * This function suspends inside init's collect, so the main flow's next result waits until
     * this lookup finishes. The original error is kept so the generic handler still receives it. A
     * Success with null data and an Error both end in CardMachineUiState.Error(error). Loading is
     * ignored, so the state stays as it was, for example Loading, until this lookup ends.
     */
    private suspend fun loadErrorScreen(workflow: String, error: Throwable) {
        cardMachineErrorScreenUseCase.execute(workflow).collect { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> result.data?.let { _uiErrorState.emit(CardMachineErrorUiState.Success(it)) }
                    ?: run { _uiState.value = CardMachineUiState.Error(error) }
                is Result.Error -> _uiState.value = CardMachineUiState.Error(error)
            }
        }
    }

    /** The error was shown: the screen goes back to its first state. */
    fun error() {
        _uiState.value = CardMachineUiState.InitialState
    }

    /** The error screen was shown. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun success() {
        // resetReplayCache drops the replayed value, so a new collector gets nothing until the
        // next emission. It needs the experimental opt-in.
        _uiErrorState.resetReplayCache()
    }
}
