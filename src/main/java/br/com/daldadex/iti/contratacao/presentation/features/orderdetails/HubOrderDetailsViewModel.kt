/*
 * Holds the order-details screen state as a StateFlow that getOrderDetail fills by collecting the
 * fetch use case's flow in viewModelScope. Each emission replaces the state: a null response
 * becomes a generic error, and any other response is mapped to view data inside StateSuccess. An
 * exception thrown upstream becomes an error state. The session methods pass straight through to
 * SessionHelper.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.FetchOrderDetailsUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.toOrderDetailsViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderDetailsViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.extensions.toErrorState
import br.com.daldadex.iti.contratacao.utils.extensions.genericErrorState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HubOrderDetailsViewModel(
    private val fetchOrderDetailsUseCase: FetchOrderDetailsUseCase,
    val isFeatureCancelAccreditationDisabled: Boolean,
    val isFeatureAccreditationOfferMachineDisabled: Boolean
) : ViewModel() {

    /**
     * Starts as StateInitial, so observers get a value before any fetch runs; only this class
     * writes to it.
     */
    private val mutableState = MutableStateFlow<AccreditationState<OrderDetailsViewData>>(StateInitial())

    val state: StateFlow<AccreditationState<OrderDetailsViewData>> = mutableState

    fun getOrderDetail(orderId: String) {
        // Launching in viewModelScope cancels the collection when the ViewModel is cleared.
        // Repeated calls run collections side by side, and whichever emits last sets the state.
        viewModelScope.launch {
            fetchOrderDetailsUseCase.fetchOrderDetails(orderId)
                .catch { error ->
                    mutableState.value = error.toErrorState()
                }
                .collect { response ->
                    mutableState.value = when (response) {
                        null -> genericErrorState()
                        else -> StateSuccess(response.toOrderDetailsViewData())
                    }
                }
        }
    }

    fun clearSession() {
        SessionHelper.clear()
    }

    fun saveMerchantId(merchantId: String) {
        SessionHelper.saveMerchantId(merchantId)
    }
}
