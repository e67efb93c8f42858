/*
 * Loads the not-sent defence payload for a chargeback and exposes it as screen state.
 * fetchChargeBackPayload builds a contestation request from the id and rejection reason, collects
 * the use case's flow, and turns each Result into the matching ChargeBackDefenderNotSentState. The
 * screen observes that state through state.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.notsent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackDefendNotSentUseCase
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChargeBackDefenderNotSentViewModel(private val useCase: ChargeBackDefendNotSentUseCase) : ViewModel() {

    /**
     * The state starts at Loading, so an observer sees the waiting state before any fetch is made.
     */
    private val mutableState = MutableStateFlow<ChargeBackDefenderNotSentState>(ChargeBackDefenderNotSentState.Loading)
    val state: StateFlow<ChargeBackDefenderNotSentState> = mutableState

    fun fetchChargeBackPayload(chargebackId: String, apiRejectionReason: String?) {
        // Collection runs in viewModelScope, so it stops when the view model is cleared. Each call
        // starts a new collection.
        viewModelScope.launch {
            useCase.execute(ChargeBackContestationRequest(chargebackId, apiRejectionReason)).collect {
                // This when must cover every Result case, because its value is assigned to the
                // state.
                mutableState.value = when (it) {
                    is Result.Loading -> ChargeBackDefenderNotSentState.Loading
                    is Result.Success -> ChargeBackDefenderNotSentState.Success(it.data)
                    is Result.Error -> ChargeBackDefenderNotSentState.Error(it.exception)
                }
            }
        }
    }
}
