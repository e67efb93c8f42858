/*
 * The states the detail view model publishes: InitialState before any fetch and after reset,
 * Loading, Success with mapped data, and Error with the thrown cause.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail

import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackMainVO

sealed class ChargeBackDetailUiState {
    object InitialState: ChargeBackDetailUiState()
    data class Success(val data: ChargeBackMainVO): ChargeBackDetailUiState()
    data class Error(val exception: Throwable): ChargeBackDetailUiState()
    object Loading: ChargeBackDetailUiState()
    
}
