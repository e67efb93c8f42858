/*
 * Turns the texts-information use case's flow into a view state the screen observes. loadTexts
 * starts a collection in viewModelScope that sets OnLoading when the flow starts and OnSuccess
 * with mapped view data for each emission. If the flow throws, it sets OnNetworkError or OnError
 * instead.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.textsinformation.domain.usecase.GetTextsInformation
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.mappers.TextsInformationMapper
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TextsInformationViewModel(
    private val getTextsInformation: GetTextsInformation
) : ViewModel() {

    /**
     * Starts as OnLoading, so a screen that observes before loadTexts runs shows the loading
     * state.
     */
    private val mutableState = MutableStateFlow<TextsInformationViewState>(TextsInformationViewState.OnLoading)
    val state: StateFlow<TextsInformationViewState> = mutableState

    fun loadTexts(request: TextsInformationRequest) {
        viewModelScope.launch {
            // onStart resets to OnLoading on every call, so a reload after an error shows loading
            // again. catch only sees errors from upstream, not one thrown by the mapper inside
            // collect.
            getTextsInformation.execute(request)
                .onStart { mutableState.value = TextsInformationViewState.OnLoading }
                .catch { e ->
                    mutableState.value = if (e.isNetworkError()) TextsInformationViewState.OnNetworkError
                    else TextsInformationViewState.OnError
                }
                .collect { mutableState.value = TextsInformationViewState.OnSuccess(TextsInformationMapper.toViewData(it)) }
        }
    }
}
