package br.com.daldadex.iti.migration.presentation.contract

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.migration.domain.usecase.GetContractUseCase
import br.com.daldadex.iti.migration.extensions.toErrorState
import br.com.daldadex.iti.migration.presentation.contract.state.ContractAcceptUiState
import br.com.daldadex.iti.migration.presentation.contract.state.ContractUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Loads the contract of the given type (an accepted one gives SuccessContractAlreadyAccepted) and
 * accepts it.
 */
class ContractViewModel(private val useCase: GetContractUseCase) : ViewModel() {

    private val contractState = MutableStateFlow<ContractUiState>(ContractUiState.Idle)
    private val acceptState = MutableStateFlow<ContractAcceptUiState>(ContractAcceptUiState.Idle)
    private var contractType: String? = null

    fun getContract(): StateFlow<ContractUiState> = contractState

    fun getAcceptContractState(): StateFlow<ContractAcceptUiState> = acceptState

    fun getDocument(type: String?) {
        contractType = type
        viewModelScope.launch {
            useCase.getContract(type)
                .onStart { contractState.value = ContractUiState.Loading }
                .catch { contractState.value = ContractUiState.Error(it.toErrorState()) }
                .collect { vo ->
                    contractState.value =
                        if (vo.accepted) ContractUiState.SuccessContractAlreadyAccepted else ContractUiState.Success(vo)
                }
        }
    }

    fun acceptContract() {
        viewModelScope.launch {
            useCase.acceptContract(contractType)
                .onStart { acceptState.value = ContractAcceptUiState.Loading }
                .catch { acceptState.value = ContractAcceptUiState.Error(it.toErrorState()) }
                .collect { acceptState.value = ContractAcceptUiState.Success }
        }
    }
}
