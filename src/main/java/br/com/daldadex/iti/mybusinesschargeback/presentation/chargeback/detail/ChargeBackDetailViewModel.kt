/*
 * Holds the detail screen state as a StateFlow that starts at InitialState. fetchDetails collects
 * the use case's result flow in viewModelScope and turns each Result into a UiState. reset returns
 * the state to InitialState after the fragment has handled an error.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackMainVO
import br.com.daldadex.iti.mybusinesschargeback.domain.chargebackdetails.ChargeBackDetailsUseCase
import br.com.daldadex.iti.mybusinesschargeback.result.Result

import com.elrerix.core.extensions.mapTo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChargeBackDetailViewModel(
    private val useCase:ChargeBackDetailsUseCase
) : ViewModel(){
    private val mutableState =
        MutableStateFlow<ChargeBackDetailUiState>(ChargeBackDetailUiState.InitialState)
    /**
     * Exposed read-only, so only this class changes the state. A StateFlow skips a value equal to
     * the current one, so the Loading object set twice in a row reaches collectors only once.
     */
    val state: StateFlow<ChargeBackDetailUiState> = mutableState

    /**
     * Starts a new coroutine in viewModelScope on each call. It is cancelled when the view model
     * is cleared. Success data is converted by mapTo with a fresh ChargeBackMainVO as the target.
     */
    fun fetchDetails(saleId: String) {

        viewModelScope.launch {
            useCase.execute(saleId)
                .collect { chargeBackDetailResult ->
                    when (chargeBackDetailResult) {
                        is Result.Success -> mutableState.value = ChargeBackDetailUiState.Success(mapTo(chargeBackDetailResult.data, ChargeBackMainVO()))
                        is Result.Loading -> mutableState.value = ChargeBackDetailUiState.Loading
                        is Result.Error -> mutableState.value = ChargeBackDetailUiState.Error(chargeBackDetailResult.exception)
                    }
                }
        }
    }

    /**
     * Called by the fragment before it shows an error, so a collector that starts later does not
     * receive the stored Error state again.
     */
    fun reset(){
        mutableState.value = ChargeBackDetailUiState.InitialState
    }
}
