/*
 * Drives a pending Pix order screen and its cancel action, exposing each as a StateFlow of
 * AccreditationState. syncClientSituationOrderDetails fetches a refreshed client situation, stores
 * any allowed technologies in SessionHelper, then either publishes the mapped situation or starts
 * a second load of order details into the same flow. Both loads reset the flow to loading when
 * they start and turn thrown errors into an error state via toErrorState. Cancellation runs
 * separately and only writes to its own flow.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.CancelOrderUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchClientSituationUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchOrderDetailsUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.mapClientSituationToViewData
import br.com.daldadex.iti.contratacao.presentation.mappers.mapOrderDetailToViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderRequestedViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.extensions.toErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PixPendingViewModel(
    private val fetchClientSituationUseCase: FetchClientSituationUseCase,
    private val fetchOrderDetailsUseCase: FetchOrderDetailsUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase
) : ViewModel() {
    /**
     * Starts as loading so observers see a loader before the first sync call finishes; both loads
     * write here, so whichever emits last wins.
     */
    private val orderRequestedFlow: MutableStateFlow<AccreditationState<OrderRequestedViewData?>> =
        MutableStateFlow(StateLoading())
    val orderRequestedStateFlow: StateFlow<AccreditationState<OrderRequestedViewData?>> =
        orderRequestedFlow.asStateFlow()

    /**
     * Starts as StateInitial so observers can tell that no cancel has been attempted yet.
     */
    private val cancelOrderFlow: MutableStateFlow<AccreditationState<Void?>> =
        MutableStateFlow(StateInitial())
    val cancelOrderStateFlow: StateFlow<AccreditationState<Void?>> = cancelOrderFlow

    fun syncClientSituationOrderDetails(orderId: String) {
        viewModelScope.launch {
            fetchClientSituationUseCase
                .fetchClientSituation(refresh = true)
                .onStart { showLoading() }
                .catch { e -> orderRequestedFlow.value = e.toErrorState() }
                .collectLatest {
                    // Technologies are saved before branching, so they reach the session on both
                    // paths; a null list leaves the session unchanged.
                    it.allowedTechnologies?.let { technologies ->
                        SessionHelper.saveTechnologies(technologies)
                    }
                    // With an order id the order details are loaded; otherwise the client situation is shown
                    if (orderId.isNotEmpty()) {
                        // This launches its own coroutine in viewModelScope, so collectLatest does
                        // not cancel it; each client-situation emission starts another details
                        // load.
                        loadOrderDetails(orderId)
                    } else {
                        orderRequestedFlow.value =
                            StateSuccess(it.mapClientSituationToViewData())
                    }
                }
        }
    }

    private fun loadOrderDetails(orderId: String) {
        viewModelScope.launch {
            fetchOrderDetailsUseCase
                .fetchOrderDetails(orderId)
                .onStart { showLoading() }
                .catch { e -> orderRequestedFlow.value = e.toErrorState() }
                .collectLatest {
                    // A null detail still yields StateSuccess(null), since the view data type is
                    // nullable.
                    orderRequestedFlow.value = StateSuccess(it?.mapOrderDetailToViewData())
                }
        }
    }

    fun cancelOrder(merchantId: String, orderId: String) {
        viewModelScope.launch {
            // No loading state is emitted here; cancelOrderFlow goes straight from its previous
            // value to success or error.
            cancelOrderUseCase
                .cancelOrder(merchantId, orderId)
                .catch { e -> cancelOrderFlow.value = e.toErrorState() }
                .collect {
                    cancelOrderFlow.value = StateSuccess(it)
                }
        }
    }

    /**
     * Both loads share this, so either one starting again resets the screen to loading.
     */
    private fun showLoading() {
        orderRequestedFlow.value = StateLoading()
    }
}
