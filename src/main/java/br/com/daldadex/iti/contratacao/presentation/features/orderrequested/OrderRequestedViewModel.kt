/*
 * Loads the client's situation, saves any allowed technologies to the session, then publishes
 * payment details either from one order's accreditation status or straight from the client
 * situation. Cancelling has its own state flow, and cancelOrder writes only to that, never to the
 * payment details. Each state lives in a private mutable flow and is exposed as a read-only
 * StateFlow. The screen calls syncClientSituationOrderDetails to fill the details and cancelOrder
 * to cancel.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.CancelOrderUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchAccreditationStatusOrderUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchClientSituationUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationStatusOrderDataMapper
import br.com.daldadex.iti.contratacao.presentation.mappers.ClientSituationViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.PaymentDetails
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.extensions.toErrorState
import br.com.daldadex.iti.contratacao.utils.fold
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OrderRequestedViewModel(
    private val fetchClientSituationUseCase: FetchClientSituationUseCase,
    private val fetchAccreditationStatusOrderUseCase: FetchAccreditationStatusOrderUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase
) : ViewModel() {

    /**
     * Starts in loading, so the screen shows progress before any sync has been requested.
     */
    private val mutablePaymentDetailsState: MutableStateFlow<AccreditationState<PaymentDetails>> =
        MutableStateFlow(StateLoading())
    val paymentDetailsState: StateFlow<AccreditationState<PaymentDetails>> = mutablePaymentDetailsState

    /**
     * Initial means no cancel has been attempted yet.
     */
    private val mutableCancelState: MutableStateFlow<AccreditationState<Void?>> =
        MutableStateFlow(StateInitial())
    val cancelState: StateFlow<AccreditationState<Void?>> = mutableCancelState

    private fun showLoading() {
        mutablePaymentDetailsState.value = StateLoading()
    }

    fun syncClientSituationOrderDetails(merchantId: String, orderId: String) {
        viewModelScope.launch {
            fetchClientSituationUseCase.fetchClientSituation()
                .onStart {
                    showLoading()
                }
                .catch {
                    // Upstream failures become an error state and end collection, so no order
                    // lookup follows.
                    mutablePaymentDetailsState.value = it.toErrorState()
                }
                .collectLatest {
                    // A null technologies list leaves the session untouched.
                    it.allowedTechnologies?.let {
                        SessionHelper.saveTechnologies(it)
                    }

                    // Both ids must be non-empty to look up the order. For example, merchantId
                    // "m1" with orderId "" falls back to mapping the client situation.
                    if (orderId.isNotEmpty() && merchantId.isNotEmpty()) {
                        // This starts its own coroutine in viewModelScope, so collectLatest does
                        // not cancel the request when a new situation is emitted.
                        getOrdersDetails(merchantId, orderId)
                    } else {
                        mutablePaymentDetailsState.value =
                            StateSuccess(ClientSituationViewDataMapper.map(it).paymentDetails)
                    }
                }
        }
    }

    private fun getOrdersDetails(merchantId: String, orderId: String) {
        viewModelScope.launch {
            // Resets to loading, because this request runs apart from the flow's onStart.
            showLoading()
            fetchAccreditationStatusOrderUseCase.execute(merchantId, orderId).fold(
                onSuccess = {
                    mutablePaymentDetailsState.value = StateSuccess(
                        AccreditationStatusOrderDataMapper.map(it).paymentDetails
                    )
                },
                onFailure = {
                    mutablePaymentDetailsState.value = StateError(it)
                }
            )
        }
    }

    fun cancelOrder(merchantId: String, orderId: String) {
        viewModelScope.launch {
            cancelOrderUseCase.cancelOrder(merchantId, orderId)
                .catch {
                    mutableCancelState.value = it.toErrorState()
                }
                .collect {
                    mutableCancelState.value = StateSuccess(it)
                }
        }
    }
}
