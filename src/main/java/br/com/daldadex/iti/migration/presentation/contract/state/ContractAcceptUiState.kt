/*
 * Models the stages of accepting a contract as sealed states, so a screen can match every case
 * exhaustively.
 */
package br.com.daldadex.iti.migration.presentation.contract.state

import br.com.daldadex.iti.migration.presentation.error.ErrorUiState

sealed class ContractAcceptUiState {
    object Idle : ContractAcceptUiState()
    object Loading : ContractAcceptUiState()
    object Success : ContractAcceptUiState()
    data class Error(val state: ErrorUiState) : ContractAcceptUiState()
}
