/*
 * Loads a merchant's orders from a use case flow and exposes them to the UI as a read-only state
 * flow. The state starts as StateInitial. Each emitted list is mapped to view data and wrapped in
 * StateSuccess, and an upstream exception becomes an error state through toErrorState.
 */
package br.com.daldadex.iti.contratacao.presentation.features.myorders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.domain.usecase.FetchMerchantOrdersUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.MerchantOrderViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.MerchantOrderViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.extensions.toErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Deprecated(message = "The flow will be kept only until the new one is available in the backend")
internal class AccreditationMyOrdersViewModel(
    private val fetchMerchantOrdersUseCase: FetchMerchantOrdersUseCase,
) : ViewModel() {

    /**
     * Only this class writes the mutable backing state; observers get the read-only orders view of
     * the same flow.
     */
    private val _orders = MutableStateFlow<AccreditationState<List<MerchantOrderViewData>>>(StateInitial())
    val orders: StateFlow<AccreditationState<List<MerchantOrderViewData>>> = _orders

    /**
     * Each call starts a separate collection in viewModelScope, which ends when the ViewModel is
     * cleared; calls do not cancel one another.
     */
    fun getMerchantOrders(merchantId: String) {
        viewModelScope.launch {
            // catch only handles failures from the use case flow, so an exception thrown inside
            // collect, such as one from the mapper, is not turned into an error state.
            fetchMerchantOrdersUseCase.fetchMerchantOrders(
                businessId = merchantId,
            ).catch { exception ->
                _orders.value = exception.toErrorState()
            }.collect { orders ->
                _orders.value = StateSuccess(MerchantOrderViewDataMapper.toViewData(orders))
            }
        }
    }
}
