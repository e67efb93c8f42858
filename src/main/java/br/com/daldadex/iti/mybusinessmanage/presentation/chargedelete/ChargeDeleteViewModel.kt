/*
 * Runs a charge deletion and exposes its progress as a StateFlow that starts at InitialState.
 * deleteCharge collects the use case's result flow in viewModelScope, so collection stops when the
 * ViewModel is cleared. Each emitted Result is mapped to the matching UI state.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.mybusinessmanage.domain.chargedelete.DeleteChargeUseCase
import br.com.daldadex.iti.mybusinessmanage.result.Result

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class ChargeDeleteViewModel(
    private val chargeDeleteChargeLinkUseCase: DeleteChargeUseCase
) : ViewModel() {

    private val _state: MutableStateFlow<ChargeDeleteUiState> = MutableStateFlow(ChargeDeleteUiState.InitialState)
    val state: StateFlow<ChargeDeleteUiState> = _state

    /**
     * Each call launches a separate collection. Overlapping calls all write to the same state, so
     * the latest emission from any of them wins.
     */
    fun deleteCharge(saleId: String) {
        viewModelScope.launch {
            chargeDeleteChargeLinkUseCase.execute(saleId).collect { result ->
                updateState(result)
            }
        }
    }

    private fun updateState(result: Result<*>) {
        // Maps by result type only, and the success payload is discarded.
        _state.value = when (result) {
            is Result.Loading -> ChargeDeleteUiState.Loading
            is Result.Success -> ChargeDeleteUiState.Success
            is Result.Error -> ChargeDeleteUiState.Error(result.exception)
        }
    }
}
