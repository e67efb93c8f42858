/*
 * Cancels one of the merchant's orders and exposes the outcome as a state flow. The use case is
 * called with the session token and the order id, and any emission counts as success.
 */
package br.com.daldadex.iti.contratacao.presentation.features.resumecancel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.dto.OfferBO
import br.com.daldadex.iti.contratacao.data.remote.toFailure
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.CancelOrderUseCase
import br.com.daldadex.iti.contratacao.presentation.model.OrderCancelledViewData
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

/** The hub's cancellation summary: cancels the order of the session's merchant. */
class HubResumeCancelViewModel(private val cancelOrderUseCase: CancelOrderUseCase) : ViewModel() {

    private val mutableCancelState = MutableStateFlow<AccreditationState<OrderCancelledViewData>>(StateInitial())

    /**
     * Exposed through a function rather than a property; every call returns the same flow, so all
     * observers share one state.
     */
    fun cancelState(): StateFlow<AccreditationState<OrderCancelledViewData>> = mutableCancelState

    fun cancelOrder(session: OfferBO, orderId: String) {
        viewModelScope.launch {
            // The token is read from SessionHelper at call time. The response content is not read,
            // so success carries an empty OrderCancelledViewData, while an exception becomes an
            // error state.
            cancelOrderUseCase.cancelOrder(SessionHelper.sessionToken(), orderId)
                .onStart { mutableCancelState.value = StateLoading() }
                .catch { mutableCancelState.value = StateError(it.toFailure()) }
                .collect { mutableCancelState.value = StateSuccess(OrderCancelledViewData()) }
        }
    }
}
