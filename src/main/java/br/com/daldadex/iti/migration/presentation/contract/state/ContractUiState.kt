/*
 * Models loading a contract for display as sealed states, with a separate case for a contract
 * already accepted.
 */
package br.com.daldadex.iti.migration.presentation.contract.state

import br.com.daldadex.iti.migration.domain.vo.ContractVO
import br.com.daldadex.iti.migration.presentation.error.ErrorUiState

sealed class ContractUiState {
    object Idle : ContractUiState()
    object Loading : ContractUiState()
    object SuccessContractAlreadyAccepted : ContractUiState()
    /**
     * Unlike Error, this is not a data class, so two instances compare by identity.
     */
    class Success(val contractVO: ContractVO) : ContractUiState()
    data class Error(val state: ErrorUiState) : ContractUiState()
}
