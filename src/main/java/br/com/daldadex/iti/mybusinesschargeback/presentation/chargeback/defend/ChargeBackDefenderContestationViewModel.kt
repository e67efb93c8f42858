/*
 * Loads contestation data and submits contestation files, with each operation reporting its
 * progress through its own state flow for the UI to observe. Each fetch or submit launches a
 * coroutine in viewModelScope that collects the use case's Result stream and turns every emission
 * into a state. The submit state starts Empty and keeps its last value until resetSubmitState is
 * called, so callers reset it once they have handled a result.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.data.model.contestation.ChargeBackContestationVO
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackDefendSubmitUseCase
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackDefendUseCase
import br.com.daldadex.iti.mybusinesschargeback.presentation.errors.sortError
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import com.elrerix.core.extensions.mapTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChargeBackDefenderContestationViewModel(
    private val useCase: ChargeBackDefendUseCase,
    private val useCaseSubmit: ChargeBackDefendSubmitUseCase
) : ViewModel() {

    /**
     * Starts at Loading, so observers see a loading state before the first fetch emits anything.
     */
    private val mutableUiState = MutableStateFlow<ChargeBackDefenderContestationUiState>(ChargeBackDefenderContestationUiState.Loading)
    val uiState: StateFlow<ChargeBackDefenderContestationUiState> = mutableUiState

    private val mutableSubmitState =
        MutableStateFlow<ChargeBackDefenderContestationSubmitState>(ChargeBackDefenderContestationSubmitState.Empty)
    val submitState: StateFlow<ChargeBackDefenderContestationSubmitState> = mutableSubmitState

    fun fetchChargeBackPayloadContestation(chargebackId: String, reasonId: String?) {
        viewModelScope.launch {
            // On success, the data is passed to mapTo with a new ChargeBackContestationVO before
            // it is wrapped, so the UI state holds a ChargeBackContestationVO.
            useCase.execute(ChargeBackContestationRequest(chargebackId, reasonId)).collect {
                when (it) {
                    is Result.Error -> mutableUiState.value = ChargeBackDefenderContestationUiState.Error(it.exception)
                    is Result.Loading -> mutableUiState.value = ChargeBackDefenderContestationUiState.Loading
                    is Result.Success -> mutableUiState.value =
                        ChargeBackDefenderContestationUiState.Success(it.data.mapTo(ChargeBackContestationVO()))
                }
            }
        }
    }

    fun submitContestationFile(request: ChargebackFileContestationRequest) {
        viewModelScope.launch {
            useCaseSubmit.execute(request).collect {
                when (it) {
                    is Result.Error -> {
                        // A status of exactly 422 keeps the original exception in Error. Any other
                        // code, for example 500, produces ErrorFromMyBusinessCharonException
                        // holding only the number.
                        val statusCode = sortError(it.exception)
                        when (statusCode == 422) {
                            true -> mutableSubmitState.value = ChargeBackDefenderContestationSubmitState.Error(it.exception)
                            false -> mutableSubmitState.value =
                                ChargeBackDefenderContestationSubmitState.ErrorFromMyBusinessCharonException(statusCode)
                        }
                    }
                    is Result.Loading -> mutableSubmitState.value = ChargeBackDefenderContestationSubmitState.Loading
                    is Result.Success -> mutableSubmitState.value = ChargeBackDefenderContestationSubmitState.Success
                }
            }
        }
    }

    /**
     * Returns the state to Empty, because a StateFlow hands its current value to each new
     * collector and would otherwise deliver the previous Success or Error again.
     */
    fun resetSubmitState() {
        mutableSubmitState.value = ChargeBackDefenderContestationSubmitState.Empty
    }
}
