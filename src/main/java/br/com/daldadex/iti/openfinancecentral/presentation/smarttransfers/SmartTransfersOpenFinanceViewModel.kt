/*
 * Exposes the smart-transfers state as LiveData. fetchSmartTransfers posts Loading, then posts the
 * single result of the use case's suspend call.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.SmartTransfersOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.SmartTransfersOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class SmartTransfersOpenFinanceViewModel(private val useCase: SmartTransfersOpenFinanceUseCase) : BaseViewModel() {
    private val mutableState = MutableLiveData<SmartTransfersOpenFinanceState>()
    val state: LiveData<SmartTransfersOpenFinanceState> = mutableState

    fun fetchSmartTransfers() {
        mutableState.postValue(SmartTransfersOpenFinanceState.Loading)
        viewModelScope.launch {
            // Whatever state the use case returns, including Error or NetworkError, is posted
            // unchanged and replaces Loading.
            mutableState.postValue(useCase.fetchSmartTransfers())
        }
    }
}
