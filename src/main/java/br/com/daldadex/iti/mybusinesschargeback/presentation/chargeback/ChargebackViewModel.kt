/*
 * Turns the use case's paged chargebacks into a state flow of UI models. The state starts as
 * Loading. Each load call collects the paging flow, caches it in viewModelScope and publishes
 * every new PagingData as Success.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import br.com.daldadex.iti.mybusinesschargeback.data.model.ChargebackTimelineItemVO
import br.com.daldadex.iti.mybusinesschargeback.domain.chargeback.ChargebackUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The merchant's chargebacks, paged; [filter] narrows them (null: all). */
class ChargebackViewModel(private val useCase: ChargebackUseCase) : ViewModel() {

    /**
     * Starting as Loading lets the fragment show empty data before the first page arrives.
     */
    private val mutableState = MutableStateFlow<ChargebackUIState>(ChargebackUIState.Loading())
    val state: StateFlow<ChargebackUIState> = mutableState

    /**
     * A null filter reaches the use case as "" through orEmpty.
     */
    fun loadChargebacks(filter: String? = null) {
        // Each call starts its own collection in viewModelScope; an earlier one keeps running and
        // also writes state.
        viewModelScope.launch {
            // cachedIn keeps the loaded pages in the view model, so a recreated view can show them
            // again; every item is cast to ChargebackTimelineItemVO, and an item of any other type
            // throws ClassCastException while mapping.
            useCase.execute(filter.orEmpty()).cachedIn(viewModelScope).collect { page ->
                mutableState.value = ChargebackUIState.Success(
                    page.map { ChargebackUIModel.ChargebackItem(it as ChargebackTimelineItemVO) }
                )
            }
        }
    }
}
