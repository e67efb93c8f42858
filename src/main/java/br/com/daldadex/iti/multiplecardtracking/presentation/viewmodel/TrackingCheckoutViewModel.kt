package br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.multiplecard.domain.entity.tracking.TrackingCheckoutItem
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.TrackingCheckoutUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * TrackingCheckoutViewModel.
 * Handles loading tracking checkout item list.
 *
 * @constructor
 * Creates a new instance of TrackingCheckoutViewModel.
 */
class TrackingCheckoutViewModel(
    private val useCase: TrackingCheckoutUseCase,
) : ViewModel() {

    /**
     * Stays Idle until the first list is emitted or the load fails.
     */
    private val mutableState = MutableStateFlow<Result<List<TrackingCheckoutItem>>>(Result.Idle)

    /**
     * State of tracking checkout item list
     */
    val state: StateFlow<Result<List<TrackingCheckoutItem>>> = mutableState

    /**
     * Loads tracking checkout item list
     */
    fun getTrackingCheckoutItemList(refresh: Boolean) {
        // Each call starts another collector; earlier ones are not cancelled and stop only when
        // the ViewModel is cleared.
        viewModelScope.launch {
            // Every emitted list replaces the state, so the last emission wins; a failure becomes
            // an error result.
            useCase.execute(refresh)
                .catch { error -> mutableState.value = Result.Error(error) }
                .collect { trackingCheckoutItemList ->
                    mutableState.value = Result.Success(trackingCheckoutItemList)
                }
        }
    }
}
