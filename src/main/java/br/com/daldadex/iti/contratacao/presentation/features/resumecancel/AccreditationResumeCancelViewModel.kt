/*
 * Loads the server's cancel options and cancels a machine, each on its own state flow. loadOptions
 * maps every technology in the response to view data, sums their refunds and attaches the
 * session's shipping address as the pickup address. cancel takes such an option, builds a request
 * from its first technology and that address, and publishes the server's success flag.
 */
package br.com.daldadex.iti.contratacao.presentation.features.resumecancel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.dto.request.CancelItem
import br.com.daldadex.iti.contratacao.data.dto.request.CancelTechnologyRequest
import br.com.daldadex.iti.contratacao.data.dto.response.RefundType
import br.com.daldadex.iti.contratacao.data.remote.toFailure
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.CancelTechnologyUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchCancelOptionsUseCase
import br.com.daldadex.iti.contratacao.presentation.model.CancelOptionViewData
import br.com.daldadex.iti.contratacao.presentation.model.CancelTechnologyViewData
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData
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

/**
 * The old cancellation summary: the server's cancel options (machines, refunds, days to collect) with
 * the session's pickup address, and the cancel of the first machine, collected there.
 */
class AccreditationResumeCancelViewModel(
    private val fetchCancelOptionsUseCase: FetchCancelOptionsUseCase,
    private val cancelTechnologyUseCase: CancelTechnologyUseCase
) : ViewModel() {

    /**
     * Holds the options built by loadOptions; a screen passes the success value back into cancel.
     */
    private val mutableOptions = MutableStateFlow<AccreditationState<CancelOptionViewData>>(StateInitial())
    val options: StateFlow<AccreditationState<CancelOptionViewData>> = mutableOptions

    /**
     * Holds the success flag of the last cancel. A false flag still arrives as a success state;
     * only exceptions become errors.
     */
    private val mutableCancelState = MutableStateFlow<AccreditationState<Boolean>>(StateInitial())
    val cancelState: StateFlow<AccreditationState<Boolean>> = mutableCancelState

    fun loadOptions() {
        viewModelScope.launch {
            fetchCancelOptionsUseCase.fetchCancelOptions()
                .onStart { mutableOptions.value = StateLoading() }
                .catch { mutableOptions.value = StateError(it.toFailure()) }
                .collect { response ->
                    val technologies = response.technologies.orEmpty().map {
                        // A technology without a refund type counts as no refund, but its refund
                        // value is kept as sent, so it still adds to the total.
                        CancelTechnologyViewData(
                            refundType = it.refundType ?: RefundType.NO_REFUND,
                            refundValue = it.refundValue,
                            type = it.type,
                            orderId = it.orderId
                        )
                    }
                    // The total is summed over the mapped list; for example, refunds of 50 and 30
                    // give 80, and an empty or missing list gives zero. With no address in the
                    // session, an empty ShippingAddressViewData is used as the pickup address.
                    mutableOptions.value = StateSuccess(
                        CancelOptionViewData(
                            daysToCollect = response.daysToCollect,
                            technologies = technologies,
                            totalRefundValue = technologies.sumOf { it.refundValue },
                            pickupAddress = SessionHelper.getShippingAddress() ?: ShippingAddressViewData()
                        )
                    )
                }
        }
    }

    fun cancel(option: CancelOptionViewData) {
        // Only the first technology of the option is cancelled. An option with no technologies
        // returns without a request and leaves cancelState unchanged.
        val technology = option.technologies.firstOrNull()?.type ?: return
        // The cancel item is named by the technology type's name, and the pickup address is
        // converted into the request's shipping address.
        val request = CancelTechnologyRequest(CancelItem(technology.name), option.pickupAddress.toShippingAddress())
        viewModelScope.launch {
            cancelTechnologyUseCase.cancelTechnology(request)
                .onStart { mutableCancelState.value = StateLoading() }
                .catch { mutableCancelState.value = StateError(it.toFailure()) }
                .collect { mutableCancelState.value = StateSuccess(it.success) }
        }
    }
}
