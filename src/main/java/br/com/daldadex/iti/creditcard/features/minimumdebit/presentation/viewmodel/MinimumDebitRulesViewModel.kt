/*
 * Reports the result of enabling minimum debit as a state flow: each enableMinimumDebit call
 * starts a coroutine that moves the state to OnLoading, then to OnSuccess, OnNetworkError or
 * OnError.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.EnableMinimumDebit
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitEnableViewState
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MinimumDebitRulesViewModel(
    private val enableMinimumDebit: EnableMinimumDebit
) : ViewModel() {

    /**
     * Only enableMinimumDebit writes this; observers read it through the read-only state view,
     * which starts at Init.
     */
    private var mutableState = MutableStateFlow<MinimumDebitEnableViewState>(MinimumDebitEnableViewState.Init)
    val state: StateFlow<MinimumDebitEnableViewState> = mutableState

    /**
     * Returns the launched Job; if calls overlap, whichever writes last sets the state.
     */
    fun enableMinimumDebit(): Job = viewModelScope.launch {
        flow {
            emit(enableMinimumDebit.invoke())
        }.onStart {
            mutableState.value = MinimumDebitEnableViewState.OnLoading
        }.catch {
            // Use-case failures end here without a success emission, so the state stays at an
            // error.
            if (it.isNetworkError()) {
                mutableState.value = MinimumDebitEnableViewState.OnNetworkError
            } else {
                mutableState.value = MinimumDebitEnableViewState.OnError
            }
        }.collect {
            // The use case's returned value is discarded; only completion is reported.
            mutableState.value = MinimumDebitEnableViewState.OnSuccess
        }
    }

}
