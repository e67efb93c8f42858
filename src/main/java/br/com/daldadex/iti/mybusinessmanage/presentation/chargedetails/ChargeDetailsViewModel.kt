/*
 * Loads charge details for a sale through one of two use cases and turns their flow of Result
 * values into ChargeDetailsUiState on a single StateFlow. The link and pix fetches write to the
 * same state, so whichever collector emits last decides what the screen shows. reset puts the
 * state back to InitialState.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsLinkVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsPixVO
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsLinkUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsPixUseCase
import br.com.daldadex.iti.mybusinessmanage.result.Result

import com.elrerix.core.extensions.mapTo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChargeDetailsViewModel constructor(
    private val linkUseCase: GetChargeDetailsLinkUseCase,
    private val pixUseCase: GetChargeDetailsPixUseCase
) : ViewModel() {

    /**
     * Starts at InitialState before any fetch. Only this class writes it, while observers get the
     * read-only state view.
     */
    private val mutableState = MutableStateFlow<ChargeDetailsUiState>(ChargeDetailsUiState.InitialState)
    val state: StateFlow<ChargeDetailsUiState> = mutableState

    /**
     * Collects in viewModelScope, so collection is cancelled when the ViewModel is cleared. Each
     * Result maps to one state: Loading to Loading, Error keeps its exception, and Success passes
     * the data through mapTo with a new ChargeDetailsLinkVO.
     */
    fun fetchChargeDetailsLink(saleId: String) {
        viewModelScope.launch {
            linkUseCase.execute(saleId).collect {
                when (it) {
                    is Result.Success -> mutableState.value =
                        ChargeDetailsUiState.Success(it.data.mapTo(ChargeDetailsLinkVO()))
                    is Result.Loading -> mutableState.value = ChargeDetailsUiState.Loading
                    is Result.Error -> mutableState.value = ChargeDetailsUiState.Error(it.exception)
                }
            }
        }
    }

    /**
     * Uses the same mapping as the link fetch, but Success data goes through mapTo with a new
     * ChargeDetailsPixVO.
     */
    fun fetchChargeDetailsPix(saleId: String) {
        viewModelScope.launch {
            pixUseCase.execute(saleId).collect {
                when (it) {
                    is Result.Success -> {
                        mutableState.value =
                            ChargeDetailsUiState.Success(it.data.mapTo(ChargeDetailsPixVO()))
                    }
                    is Result.Loading -> mutableState.value = ChargeDetailsUiState.Loading
                    is Result.Error -> mutableState.value = ChargeDetailsUiState.Error(it.exception)
                }
            }
        }
    }

    /**
     * Puts the state back to InitialState, so observers see no earlier Success or Error until the
     * next fetch emits.
     */
    fun reset() {
        mutableState.value = ChargeDetailsUiState.InitialState
    }
}
