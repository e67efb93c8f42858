/*
 * Loads the physical card when the view model is created and again on each later call, exposing
 * the result as one state stream for the screen. The use case's flow resets the state to loading
 * on start, maps each emitted card to a view object, and turns any upstream error into a network
 * or generic error state.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.usecase.GetPhysicalCard
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewState.OnError
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewState.OnLoading
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewState.OnNetworkError
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewState.OnSuccess
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.mapper.toPhysicalCardVO
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PhysicalCardViewModel(
    private val getPhysicalCard: GetPhysicalCard
) : ViewModel() {

    /**
     * Starts in loading so the screen has a state before the first emission.
     */
    private val mutableState = MutableStateFlow<PhysicalCardViewState>(OnLoading)
    val state: StateFlow<PhysicalCardViewState> = mutableState

    init {
        getPhysicalCard()
    }

    /**
     * Each call launches a new collection in viewModelScope; earlier jobs are not cancelled here.
     */
    fun getPhysicalCard(): Job = viewModelScope.launch {
        getPhysicalCard.execute()
            .onStart { mutableState.value = OnLoading }
            .catch { error ->
                mutableState.value = if (error.isNetworkError()) {
                    // catch sees only upstream errors, so an exception thrown in the collect block
                    // is not turned into a state.
                    OnNetworkError
                } else {
                    OnError
                }
            }.collect {
                mutableState.value = OnSuccess(it.toPhysicalCardVO())
            }
    }
}
