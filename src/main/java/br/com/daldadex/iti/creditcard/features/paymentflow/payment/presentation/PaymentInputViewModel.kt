/*
 * Loads invoice payment data together with the INVOICE_PAYMENT toggle and publishes the outcome
 * through a state flow, alongside helpers that check an entered amount against the invoice.
 * Loading starts on construction and can be repeated by calling getInvoiceRemoteData again. Each
 * run moves the state to loading, then to success with the response and toggle pair, or to a
 * network or generic error. The helpers take the amount and response as arguments and do not read
 * or change the flow's state.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.common.toggle.domain.GetToggles
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetInvoicePaymentData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.InvoicePaymentEnabled
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.PaymentInfoViewMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.InvoiceStatus
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import com.daldadex.iti.core.extensions.compareFallback
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class PaymentInputViewModel(
    private val getInvoicePaymentData: GetInvoicePaymentData,
    private val getTogglesUseCase: GetToggles
) : ViewModel() {

    companion object {
        private val TOGGLE_NAMES = listOf(
            "INVOICE_PAYMENT"
        )
        /**
         * Returns the toggle names sent to the toggle use case. getInvoiceRemoteData looks up the
         * same "INVOICE_PAYMENT" id in the returned list.
         */
        fun getToggleNames() = TOGGLE_NAMES
    }

    /**
     * Starts as OnLoading, so collectors see loading before the first request emits anything.
     */
    private var mutableState = MutableStateFlow<PaymentInputViewState>(PaymentInputViewState.OnLoading)
    val state: StateFlow<PaymentInputViewState> = mutableState

    init {
        getInvoiceRemoteData()
    }

    /**
     * zip pairs emissions from the two flows in order and stops when either flow ends. first
     * throws if the toggle list has no "INVOICE_PAYMENT" entry, and catch then turns that
     * exception into an error state.
     */
    fun getInvoiceRemoteData(): Job = viewModelScope.launch {
        getInvoicePaymentData.execute()
            .zip(getTogglesUseCase.execute(getToggleNames())){ response, toggleList ->
                Pair(response, toggleList.first { it.id == "INVOICE_PAYMENT" })
            }.onStart {
                // Resets the state on each call, so a retry after an error or success shows
                // loading again.
                mutableState.value = PaymentInputViewState.OnLoading
            }
            .catch { exception ->
                mutableState.value = if (exception.isNetworkError()) {
                    PaymentInputViewState.OnNetworkError
                } else {
                    PaymentInputViewState.OnError
                }
            }
            .collect {
                mutableState.value = PaymentInputViewState.OnSuccess(it)
            }
    }

    fun toViewData(amount: Double, response: PaymentInfoResponse): PaymentViewData =
        PaymentInfoViewMapper.mapToPaymentViewData(response, amount)

    /**
     * The balance comparisons run before the zero check, so a zero amount gives EQUAL_THAN_ZERO
     * only when currentBalance is also zero. For example, an amount of 0 against a balance of 100
     * gives LESSER_THAN_TOTAL. An amount equal to a nonzero balance falls through to
     * compareFallback.
     */
    fun compareToTotal(amount: Double, response: PaymentInfoResponse): String {
        val amountConverted = amount
        return when {
            amountConverted > response.currentBalance -> "GREATER_THAN_TOTAL"
            amountConverted < response.currentBalance -> "LESSER_THAN_TOTAL"
            amountConverted == 0.0 -> "EQUAL_THAN_ZERO"
            else -> compareFallback()
        }
    }

    /**
     * A missing minimum counts as 0.0, so then only a negative amount is below it. With a minimum
     * of 30, an amount of 29.99 returns true.
     */
    fun isBelowMinimumPayment(amount: Double, response: PaymentInfoResponse): Boolean {
        val minimumAmount = response.minimumLimitedPayableBalance ?: 0.0
        return amount < minimumAmount
    }

    /**
     * Returns true only when the state is InvoicePaymentEnabled with both flags set and the
     * invoice status is CLOSED. A null state or any other ToggleState gives false.
     */
    fun isInvoicePaymentAvailable(state: ToggleState?, response: PaymentInfoResponse): Boolean {
        return (state as? InvoicePaymentEnabled)?.let {
            it.automaticDebitAllowed
                && it.isInvoiceDueToday
                && response.status == InvoiceStatus.CLOSED
        } ?: false
    }
}
