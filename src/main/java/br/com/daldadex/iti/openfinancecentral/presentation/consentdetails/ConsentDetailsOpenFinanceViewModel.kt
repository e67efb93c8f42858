/*
 * Loads a consent's details and cancels its payments by uuid, publishing each outcome as a state
 * on its own LiveData. Each call posts Loading, then launches a coroutine in viewModelScope that
 * posts the use case's returned state.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.consentdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails.CancelPaymentsOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails.ConsentDetailsOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.domain.usecase.consentdetails.ConsentDetailsOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class ConsentDetailsOpenFinanceViewModel(private val consentDetailsOpenFinanceUseCase: ConsentDetailsOpenFinanceUseCase) :
    BaseViewModel() {
    val detailsState = MutableLiveData<ConsentDetailsOpenFinanceState>()
    val cancelState = MutableLiveData<CancelPaymentsOpenFinanceState>()

    fun fetchConsentDetails(uuid: String) {
        detailsState.postValue(ConsentDetailsOpenFinanceState.Loading)
        // This coroutine is cancelled when the ViewModel is cleared, so no result is posted after
        // that.
        viewModelScope.launch {
            detailsState.postValue(consentDetailsOpenFinanceUseCase.fetchConsentDetails(uuid))
        }
    }

    fun cancelPayments(uuid: String) {
        // Repeated calls start separate coroutines, so whichever finishes last sets the final
        // value.
        cancelState.postValue(CancelPaymentsOpenFinanceState.Loading)
        viewModelScope.launch {
            cancelState.postValue(consentDetailsOpenFinanceUseCase.cancelPayments(uuid))
        }
    }
}
