/*
 * Loads one order's status for the detail screen and exposes it as read-only LiveData holding a
 * loading, success or error state. fetchOrderStatus posts loading, runs the use case inside
 * viewModelScope, maps a success into the presentation model and posts it, or posts the error.
 * startSession and clearSession write to and clear the shared SessionHelper.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.FetchAccreditationStatusOrderUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationStatusOrderDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationStatusOrderData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.fold

import kotlinx.coroutines.launch

class AccreditationOrderDetailViewModel(
    private val fetchStatusUseCase: FetchAccreditationStatusOrderUseCase,
    val cancelAccreditationDisabled: Boolean,
    val accreditationOfferMachineDisabled: Boolean
) : ViewModel() {

    private val mutableState = MutableLiveData<AccreditationState<AccreditationStatusOrderData>>()

    internal val state: LiveData<AccreditationState<AccreditationStatusOrderData>> = mutableState

    fun fetchOrderStatus(merchantId: String, orderId: String) = viewModelScope.launch {
        // postValue delivers only the latest pending value, so a very fast result can replace the
        // loading state before observers ever receive it.
        mutableState.postValue(StateLoading())
        fetchStatusUseCase.execute(merchantId, orderId).fold({ result ->
            val domainResponse = AccreditationStatusOrderDataMapper.map(result)

            mutableState.postValue(StateSuccess(domainResponse))
        }, { error ->
            mutableState.postValue(StateError(error))
        })
    }

    fun clearSession() {
        SessionHelper.clear()
    }

    fun startSession(merchantId: String) {
        SessionHelper.saveMerchantId(merchantId)
    }
}
