/*
 * Holds the state of sending an increase reason as a StateFlow that starts at Init and moves to
 * Loading, then to Success or a mapped error.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase.SendIncreaseLimitAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LimitIncreaseReasonsViewModel(
    private val sendIncreaseLimitAnalytics: SendIncreaseLimitAnalytics
) : ViewModel() {

    private val mutableState = MutableStateFlow<LimitState<Unit>>(LimitState.Init())
    val state: StateFlow<LimitState<Unit>> = mutableState

    /**
     * onStart sets Loading before the use case runs. catch turns a network failure into
     * NetworkError and any other throwable into Error. The one Unit emitted becomes Success.
     */
    fun submitAnswer(reason: String, desiredLimit: String) = viewModelScope.launch {
        sendIncreaseLimitAnalytics(reason, desiredLimit)
            .onStart { mutableState.value = LimitState.Loading() }
            .catch { mutableState.value = it.toLimitState() }
            .collect { mutableState.value = LimitState.Success(Unit) }
    }
}
