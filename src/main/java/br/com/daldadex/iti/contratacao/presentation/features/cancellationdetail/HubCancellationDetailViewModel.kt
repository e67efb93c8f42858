/*
 * Loads one cancellation's details and publishes the result to the UI as a StateFlow of
 * AccreditationState. Each getCancellationDetail call launches a coroutine in viewModelScope that
 * collects the use case's flow. The state becomes StateLoading when collection starts. A non-null
 * response becomes mapped view data, a null response becomes the no-data error, and an exception
 * thrown by the flow becomes an error state.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancellationdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.domain.usecase.FetchCancellationDetailsUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.toCancelDetailsViewData
import br.com.daldadex.iti.contratacao.presentation.model.CancelDetailsViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.extensions.noDataErrorState
import br.com.daldadex.iti.contratacao.utils.extensions.toErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HubCancellationDetailViewModel(
        private val fetchCancellationDetailsUseCase: FetchCancellationDetailsUseCase
) : ViewModel() {

    /**
     * Starts at StateInitial, so collectors get a value before any fetch runs; only this class
     * writes to it.
     */
    private val mutableState = MutableStateFlow<AccreditationState<CancelDetailsViewData>>(StateInitial())
    /**
     * Read-only view of mutableState for observers.
     */
    val state: StateFlow<AccreditationState<CancelDetailsViewData>> = mutableState.asStateFlow()

    /**
     * No earlier job is cancelled, so calling this again starts a second collection that writes to
     * the same state alongside the first.
     */
    fun getCancellationDetail(orderId: String, cancellationId: String) {
        viewModelScope.launch {
            // catch only handles exceptions from upstream, meaning the use case flow and onStart;
            // an exception thrown inside the collect lambda, such as one from the mapper, is not
            // turned into an error state here.
            fetchCancellationDetailsUseCase.fetchCancellationDetails(orderId, cancellationId)
                .onStart { mutableState.value = StateLoading() }
                .catch { error -> mutableState.value = error.toErrorState() }
                .collect { response ->
                    // A null response means the request returned no data
                    mutableState.value = response?.let { StateSuccess(it.toCancelDetailsViewData()) }
                        ?: noDataErrorState()
                }
        }
    }

}
