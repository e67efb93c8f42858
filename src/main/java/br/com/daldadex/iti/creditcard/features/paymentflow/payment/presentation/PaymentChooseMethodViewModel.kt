/*
 * Turns two use-case flows, bank slip and Pix code, into observable view states for the payment
 * method screen. Each fetch launches a coroutine in viewModelScope that sets OnLoading when
 * collection starts, then OnSuccess for each emitted value, or an error state if the flow throws.
 * Bank slip calls write only bankSlipState and Pix calls only pixCodeState, so the two requests
 * never overwrite each other's state.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetBankSlip
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetPixCode
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.PixCodeViewDataMapper
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PaymentChooseMethodViewModel(
    private val getBankSlip: GetBankSlip,
    private val getPixCode: GetPixCode
) : ViewModel() {

    /**
     * Starts at Init so observers have a value before any fetch, and is exposed read-only through
     * bankSlipState.
     */
    private val mutableBankSlipState = MutableStateFlow<PaymentBankSlipViewState>(PaymentBankSlipViewState.Init)
    val bankSlipState: StateFlow<PaymentBankSlipViewState> = mutableBankSlipState

    private val mutablePixCodeState = MutableStateFlow<PaymentPixCodeViewState>(PaymentPixCodeViewState.Init)
    val pixCodeState: StateFlow<PaymentPixCodeViewState> = mutablePixCodeState

    /**
     * Returns the launched Job so callers can cancel or join it; each call starts a separate
     * collection writing to the same state.
     */
    fun fetchBankSlip(paidValue: Double): Job =
        viewModelScope.launch {
            getBankSlip(GetBankSlip.Params(paidValue))
                .onStart { mutableBankSlipState.value = PaymentBankSlipViewState.OnLoading }
                .catch {
                    if (it.isNetworkError())
                        mutableBankSlipState.value = PaymentBankSlipViewState.OnNetworkError
                    else
                        mutableBankSlipState.value = PaymentBankSlipViewState.OnError

                }.collect { response ->
                    mutableBankSlipState.value = PaymentBankSlipViewState.OnSuccess(response)
                }
        }

    fun fetchPixCode(paidValue: Double): Job =
        viewModelScope.launch {
            getPixCode(GetPixCode.Params(paidValue))
                .onStart { mutablePixCodeState.value = PaymentPixCodeViewState.OnLoading }
                .catch {
                    if (it.isNetworkError())
                        mutablePixCodeState.value = PaymentPixCodeViewState.OnNetworkError
                    else
                        mutablePixCodeState.value = PaymentPixCodeViewState.OnError

                }.collect { response ->
                    mutablePixCodeState.value = PaymentPixCodeViewState.OnSuccess(
                        PixCodeViewDataMapper.mapToPixCodeViewData(response)
                    )
                }
        }
}
