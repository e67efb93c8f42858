/*
 * Loads fee information through GetInformationFees and publishes the outcome as a view state that
 * the screen observes. Each call to loadInformationFees collects the use case's flow in
 * viewModelScope, so the work is cancelled when the view model is cleared. The state starts as
 * loading, returns to loading whenever collection starts, becomes a success for each emitted
 * response, or becomes an error state if the flow fails.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetInformationFees
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PaymentTaxesAndFeesViewModel(
    private val getInformationFees: GetInformationFees
) : ViewModel() {

    private var mutableState: MutableStateFlow<PaymentTaxesAndFeesViewState> =
        MutableStateFlow(PaymentTaxesAndFeesViewState.OnLoading)
    /**
     * Read-only view of mutableState, so only this class can change the state.
     */
    val state: StateFlow<PaymentTaxesAndFeesViewState> = mutableState

    /**
     * Returns the launched Job; every call starts a new collection, so overlapping calls all write
     * to the same state.
     */
    fun loadInformationFees() =
        viewModelScope.launch {
            getInformationFees.execute()
                .onStart {
                    mutableState.value = PaymentTaxesAndFeesViewState.OnLoading
                }.catch { e ->
                    if (e.isNetworkError()) mutableState.value = PaymentTaxesAndFeesViewState.OnNetworkError
                    else mutableState.value = PaymentTaxesAndFeesViewState.OnError
                }.collect { response ->
                    mutableState.value = PaymentTaxesAndFeesViewState.OnSuccess(response)
                }
        }
}
