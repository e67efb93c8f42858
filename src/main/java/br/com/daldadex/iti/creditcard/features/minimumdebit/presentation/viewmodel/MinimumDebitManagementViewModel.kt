/*
 * Runs three minimum-debit operations (enable, load detail, disable) and publishes the outcome of
 * each as its own view state. Each public method launches a coroutine in viewModelScope that wraps
 * a single use-case call in a cold flow. onStart sets the loading state before the call runs,
 * catch turns a thrown error into a network-error or generic-error state, and collect sets
 * success. The three states are independent, so calls can be made in any order.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.DisableMinimumDebit
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.EnableMinimumDebit
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.GetMinimumDebitDetail
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitDetailViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitDisableViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitEnableViewState
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class MinimumDebitManagementViewModel(
    private val enableMinimumDebit: EnableMinimumDebit,
    private val getMinimumDebitDetail: GetMinimumDebitDetail,
    private val disableMinimumDebit: DisableMinimumDebit,
) : ViewModel() {

    /**
     * Enable and disable start at Init, before any request. Detail starts at OnLoading, so a
     * screen that collects before getMinimumDebit runs already shows loading.
     */
    private val _enableState = MutableStateFlow<MinimumDebitEnableViewState>(MinimumDebitEnableViewState.Init)
    private val _detailState = MutableStateFlow<MinimumDebitDetailViewState>(MinimumDebitDetailViewState.OnLoading)
    private val _disableState = MutableStateFlow<MinimumDebitDisableViewState>(MinimumDebitDisableViewState.Init)

    /**
     * These are read-only views of the mutable flows. StateFlow conflates values, so a slow
     * collector may miss OnLoading and see only the final state.
     */
    val enableState: StateFlow<MinimumDebitEnableViewState> get() = _enableState
    val detailState: StateFlow<MinimumDebitDetailViewState> get() = _detailState
    val disableState: StateFlow<MinimumDebitDisableViewState> get() = _disableState

    /**
     * Each call launches a new coroutine and returns its Job, which ends with the ViewModel's
     * scope. A repeated call does not cancel an earlier one, so two overlapping requests both
     * write to _enableState.
     */
    fun enableMinimumDebit() = viewModelScope.launch {
        // Explicit invoke: a bare call would resolve to this member function instead of the use case
        flow { emit(enableMinimumDebit.invoke()) }
            .onStart { _enableState.value = MinimumDebitEnableViewState.OnLoading }
            .catch { throwable ->
                if (throwable.isNetworkError()) {
                    // isNetworkError decides which failure state is set, so the UI can show a
                    // connectivity message apart from other errors.
                    _enableState.value = MinimumDebitEnableViewState.OnNetworkError
                } else {
                    _enableState.value = MinimumDebitEnableViewState.OnError
                }
            }
            .collect {
                _enableState.value = MinimumDebitEnableViewState.OnSuccess
            }
    }

    fun getMinimumDebit() = viewModelScope.launch {
        // No explicit invoke is needed here because this method's name differs from the use
        // case's. The emitted response is carried into OnSuccess.
        flow { emit(getMinimumDebitDetail()) }
            .onStart { _detailState.value = MinimumDebitDetailViewState.OnLoading }
            .catch { throwable ->
                if (throwable.isNetworkError()) {
                    _detailState.value = MinimumDebitDetailViewState.OnNetworkError
                } else {
                    _detailState.value = MinimumDebitDetailViewState.OnError
                }
            }
            .collect { response ->
                _detailState.value = MinimumDebitDetailViewState.OnSuccess(response)
            }
    }

    /**
     * This follows the enable pattern but writes only to _disableState, so enable and disable
     * results never overwrite each other.
     */
    fun disableMinimumDebit() = viewModelScope.launch {
        // Explicit invoke: a bare call would resolve to this member function instead of the use case
        flow { emit(disableMinimumDebit.invoke()) }
            .onStart { _disableState.value = MinimumDebitDisableViewState.OnLoading }
            .catch { throwable ->
                if (throwable.isNetworkError()) {
                    _disableState.value = MinimumDebitDisableViewState.OnNetworkError
                } else {
                    _disableState.value = MinimumDebitDisableViewState.OnError
                }
            }
            .collect {
                _disableState.value = MinimumDebitDisableViewState.OnSuccess
            }
    }
}
