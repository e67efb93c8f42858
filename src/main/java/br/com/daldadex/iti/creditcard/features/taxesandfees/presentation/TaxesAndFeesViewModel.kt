/*
 * Holds the taxes and fees screen's state, starting at OnLoading and loading once when the view
 * model is created; reload can be called again later.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.taxesandfees.domain.usecase.GetTaxesAndFees
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.mapper.toTaxesAndFeesList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TaxesAndFeesViewModel(
    private val getTaxesAndFees: GetTaxesAndFees
) : ViewModel() {

    private val mutableState = MutableStateFlow<TaxesAndFeesViewState>(TaxesAndFeesViewState.OnLoading)
    /**
     * Read-only view of mutableState for the screen to observe.
     */
    val state: StateFlow<TaxesAndFeesViewState> = mutableState

    init {
        reload()
    }

    fun reload() {
        viewModelScope.launch {
            // Each run resets the state to OnLoading when collection starts and turns an upstream
            // failure into OnError. Each emitted list is mapped into view objects for OnSuccess.
            getTaxesAndFees.execute()
                .onStart { mutableState.value = TaxesAndFeesViewState.OnLoading }
                .catch { mutableState.value = TaxesAndFeesViewState.OnError }
                .collect { mutableState.value = TaxesAndFeesViewState.OnSuccess(it.toTaxesAndFeesList()) }
        }
    }
}
