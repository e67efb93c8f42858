/*
 * Holds the consent list as LiveData for the screen. fetchConsents posts Loading, then relays each
 * state emitted by the use case's flow; postValue lets this happen from any thread.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.consents.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.openfinancecentral.domain.state.consent.ConsentOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.domain.usecase.consent.ConsentOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

internal class ConsentListViewModel(private val consentOpenFinanceUseCase: ConsentOpenFinanceUseCase) : BaseViewModel() {
    private val mutableConsentState = MutableLiveData<ConsentOpenFinanceState>()
    val consentState: LiveData<ConsentOpenFinanceState> = mutableConsentState

    fun fetchConsents() {
        mutableConsentState.postValue(ConsentOpenFinanceState.Loading)
        viewModelScope.launch {
            // Collection lasts until the flow completes or viewModelScope is cancelled. Each call
            // to fetchConsents starts another collector.
            consentOpenFinanceUseCase.fetchConsents().collect { mutableConsentState.postValue(it) }
        }
    }
}
