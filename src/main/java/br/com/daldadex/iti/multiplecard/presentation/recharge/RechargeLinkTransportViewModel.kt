/*
 * Exposes the result of a card use case as observable UI state. hasPhysicalCard collects the use
 * case's flow and moves the state from Idle to Loading, then to Success for each emitted card
 * (which may be null), or to Error if the flow throws.
 */
package br.com.daldadex.iti.multiplecard.presentation.recharge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.usecase.RechargeLinkTransportUseCase
import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RechargeLinkTransportViewModel(
    private val useCase: RechargeLinkTransportUseCase
) : ViewModel() {

    private val state = MutableStateFlow<Result<CardBO?>>(Result.Idle)
    /**
     * A read-only view for observers, so only this class writes the state.
     */
    val viewState: StateFlow<Result<CardBO?>> = state

    fun hasPhysicalCard() {
        // The collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            useCase.execute()
                .onStart {
                    state.value = Result.Loading
                }.catch { error ->
                    state.value = Result.Error(error)
                }.collect { body ->
                    state.value = Result.Success(body)
                }
        }
    }
}
