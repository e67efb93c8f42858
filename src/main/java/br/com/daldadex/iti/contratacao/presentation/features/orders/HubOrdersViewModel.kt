/*
 * Loads the merchant's orders for the hub and exposes them as a state flow. loadOrders starts a
 * coroutine in the view model scope and calls the fetch use case with the session token. Each
 * emitted list is mapped to view data and published. The state turns to loading when the request
 * starts and to an error when it throws.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.dto.response.MerchantOrder
import br.com.daldadex.iti.contratacao.data.remote.toFailure
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.FetchMerchantOrdersUseCase
import br.com.daldadex.iti.contratacao.presentation.model.OrderStatus
import br.com.daldadex.iti.contratacao.presentation.model.OrderViewData
import br.com.daldadex.iti.contratacao.presentation.model.PaymentMethod
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** The hub's order list of the session's merchant. */
class HubOrdersViewModel(private val fetchMerchantOrdersUseCase: FetchMerchantOrdersUseCase) : ViewModel() {

    /**
     * Stays in the initial state until loadOrders is called; only this class writes it, and the
     * screen reads it through ordersState.
     */
    private val mutableOrdersState = MutableStateFlow<AccreditationState<List<OrderViewData>>>(StateInitial())
    val ordersState: StateFlow<AccreditationState<List<OrderViewData>>> = mutableOrdersState

    fun loadOrders() {
        viewModelScope.launch {
            // onStart sets loading before the request runs, and catch turns any upstream exception
            // into an error state instead of failing the coroutine. Each emitted list replaces the
            // state with success, and an empty list gives success with no orders. In the mapping,
            // missing ids and numbers become empty text, and a payment type that matches no
            // PaymentMethod name reads as credit card.
            fetchMerchantOrdersUseCase.fetchMerchantOrders(SessionHelper.sessionToken())
                .onStart { mutableOrdersState.value = StateLoading() }
                .catch { mutableOrdersState.value = StateError(it.toFailure()) }
                .collect { orders -> mutableOrdersState.value = StateSuccess(orders.map { it.toOrderViewData() }) }
        }
    }

    /** An order status the hub does not know reads as processing. */
    private fun MerchantOrder.toOrderViewData() = OrderViewData(
        orderId = orderId.orEmpty(),
        orderNumber = orderNumber.orEmpty(),
        terminalDescription = type.name,
        status = OrderStatus.values().firstOrNull { it.name == status.name } ?: OrderStatus.PROCESSING,
        paymentType = PaymentMethod.values().firstOrNull { it.name == paymentType?.name } ?: PaymentMethod.CREDIT_CARD,
        orderInfo = orderDate.orEmpty()
    )
}
