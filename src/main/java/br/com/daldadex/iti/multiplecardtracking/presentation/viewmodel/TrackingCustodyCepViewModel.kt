/*
 * Turns an address-by-CEP lookup into states on a StateFlow that the screen observes: Idle until
 * the first call, then Loading, then Success or Error.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CepValidationBO
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.TrackingAddressByCepUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Looks the typed CEP up for the card (or account) whose delivery is tracked. */
class TrackingCustodyCepViewModel(
    private val trackingAddressByCepUseCase: TrackingAddressByCepUseCase
) : ViewModel() {

    /**
     * The private writable side; cepState exposes the same flow read-only.
     */
    private val mutableCepState = MutableStateFlow<Result<CepValidationBO>>(Result.Idle)
    val cepState: StateFlow<Result<CepValidationBO>> = mutableCepState

    /**
     * Each call launches its own collection in viewModelScope, which is cancelled when the
     * ViewModel is cleared; calls are not queued one after another.
     */
    fun getAddress(id: String, cep: String, isCardFlow: Boolean) {
        viewModelScope.launch {
            // The use case takes the flag first, unlike this method. catch turns an upstream
            // failure into Error and ends that collection.
            trackingAddressByCepUseCase.execute(isCardFlow, id, cep)
                .onStart { mutableCepState.value = Result.Loading }
                .catch { e -> mutableCepState.value = Result.Error(e) }
                .collect { mutableCepState.value = Result.Success(it) }
        }
    }
}
