/*
 * Loads the denied credit content and exposes it to the screen as a StateFlow of view states.
 * start launches one collection of the use case's flow. It sets Loading, then Success with the
 * mapped view data, or NetworkError or Error when the flow fails. The catch operator covers only
 * the flow upstream of it, not the mapping inside collect.
 */
package br.com.daldadex.iti.creditcard.features.denied.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.denied.domain.usecase.GetDeniedCreditContent
import br.com.daldadex.iti.creditcard.features.denied.presentation.mapper.DeniedCreditMapper
import br.com.daldadex.iti.creditcard.features.denied.presentation.model.DeniedCreditViewData
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DeniedCreditViewModel(
    private val getDeniedCreditContent: GetDeniedCreditContent
) : ViewModel() {

    /**
     * Starts at Loading, so a collector sees Loading even before start is called.
     */
    private val mutableState = MutableStateFlow<DeniedCreditViewState>(DeniedCreditViewState.Loading)
    val state: StateFlow<DeniedCreditViewState> = mutableState

    /**
     * Returns the Job so the caller can wait on or cancel the load. Each call starts a new load,
     * which lets a retry call it again.
     */
    fun start(): Job = viewModelScope.launch {
        getDeniedCreditContent.execute()
            .onStart { mutableState.value = DeniedCreditViewState.Loading }
            .catch { e ->
                mutableState.value = if (e.isNetworkError()) DeniedCreditViewState.NetworkError else DeniedCreditViewState.Error
            }
            .collect { mutableState.value = DeniedCreditViewState.Success(DeniedCreditMapper.map(it)) }
    }

    /**
     * StateFlow skips a value equal to the current one. onStart's Loading is therefore not emitted
     * again while the state is already Loading, but a retry after an error does emit it.
     */
    sealed class DeniedCreditViewState {
        object Loading : DeniedCreditViewState()
        object Error : DeniedCreditViewState()
        object NetworkError : DeniedCreditViewState()
        data class Success(val denied: DeniedCreditViewData) : DeniedCreditViewState()
    }
}
