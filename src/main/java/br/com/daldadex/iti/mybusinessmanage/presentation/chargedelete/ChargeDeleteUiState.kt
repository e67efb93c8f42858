/*
 * States of the charge delete screen; only Error carries data, the throwable behind it.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete

sealed class ChargeDeleteUiState {
    object InitialState : ChargeDeleteUiState()
    object Loading : ChargeDeleteUiState()
    object Success : ChargeDeleteUiState()
    data class Error(val exception: Throwable) : ChargeDeleteUiState()
}
