/*
 * Turns the how-to-defend use case's stream of results into a StateFlow of ChargebackDefendUiState
 * for the screen to observe. fetchHowToDefendPayload collects each emitted Result in
 * viewModelScope and maps it to Loading, Success or Error. resetState puts the flow back to
 * InitialState so the screen can clear an outcome it has handled.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusinesschargeback.data.model.deprecateddefense.ChargebackHowToDefendVO
import br.com.daldadex.iti.mybusinesschargeback.domain.deprecateddefense.ChargebackHowToDefendUseCase
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import com.elrerix.core.extensions.mapOrDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChargebackDefendViewModel(
    private val useCase: ChargebackHowToDefendUseCase
) : ViewModel() {

    /**
     * Starts at InitialState, so collectors see an idle screen before fetchHowToDefendPayload
     * runs.
     */
    private val mutableState = MutableStateFlow<ChargebackDefendUiState>(
        value = ChargebackDefendUiState.InitialState
    )
    /**
     * Exposed read-only, so only this class writes states.
     */
    internal val state: StateFlow<ChargebackDefendUiState> = mutableState

    fun fetchHowToDefendPayload() {
        // Each call starts a new collection, and the job is cancelled when the view model is
        // cleared. If it is called twice, both collectors write the same state and the last
        // emission wins.
        viewModelScope.launch {
            useCase.execute().collect { result: Result<ChargebackHowToDefendVO> ->
                when (result) {
                    is Result.Success -> {
                        mutableState.value = ChargebackDefendUiState.Success(
                            result.data.mapOrDefault(ChargebackHowToDefendVO())
                        )
                    }

                    is Result.Loading -> {
                        mutableState.value = ChargebackDefendUiState.Loading
                    }

                    is Result.Error -> {
                        mutableState.value = ChargebackDefendUiState.Error(result.exception)
                    }
                }
            }
        }
    }

    fun resetState() {
        // This does not cancel a fetch that is still running, so a later emission from it will
        // overwrite this state.
        mutableState.value = ChargebackDefendUiState.InitialState
    }
}
