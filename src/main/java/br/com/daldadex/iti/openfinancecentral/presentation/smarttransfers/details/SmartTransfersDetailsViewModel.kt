/*
 * Loads a smart transfer's details and cancels it through the use case, exposing each flow as its
 * own LiveData so the two states never overwrite each other. Each call posts Loading, then
 * launches a coroutine in viewModelScope that posts the use case's result, and that coroutine is
 * cancelled when the ViewModel is cleared.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.CancelSmartTransferState
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.SmartTransfersDetailsState
import br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.details.SmartTransfersDetailsUseCase
import br.com.daldadex.iti.openfinancecentral.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class SmartTransfersDetailsViewModel(private val useCase: SmartTransfersDetailsUseCase) : BaseViewModel() {
    val detailsState = MutableLiveData<SmartTransfersDetailsState>()
    val cancelState = MutableLiveData<CancelSmartTransferState>()

    fun fetchSmartTransfersDetails(smartTransferId: String) {
        // postValue keeps only the newest pending value, so if the result is posted before the
        // main thread dispatches Loading, observers see just the result.
        detailsState.postValue(SmartTransfersDetailsState.Loading)
        viewModelScope.launch {
            detailsState.postValue(
                useCase.fetchDetails(smartTransferId)
            )
        }
    }

    fun cancelSmartTransfer(smartTransferId: String) {
        // Repeated calls are not merged: each launches another request, and whichever result is
        // posted last wins.
        cancelState.postValue(CancelSmartTransferState.Loading)
        viewModelScope.launch {
            cancelState.postValue(
                useCase.cancelSmartTransfer(smartTransferId)
            )
        }
    }
}
