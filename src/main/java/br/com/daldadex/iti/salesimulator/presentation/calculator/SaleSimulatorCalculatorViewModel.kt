/*
 * Loads the fees and calculator items through their use cases in viewModelScope. Only successful
 * results are published as LiveData for the fragment. The fee state flow, however, gets every
 * result, whatever its kind. External navigation and analytics pass straight to the injected
 * handler and use case. The collections are cancelled with the scope when the view model is
 * cleared.
 */
package br.com.daldadex.iti.salesimulator.presentation.calculator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType
import br.com.daldadex.iti.salesimulator.domain.model.CalculatorModel
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.routes.NavigationHandler
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import br.com.daldadex.iti.salesimulator.domain.usecase.analytics.CalculatorAnalyticsUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.itemscalculator.ItemsCalculatorUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.rate.SaleSimulatorRateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SaleSimulatorCalculatorViewModel(
    private val rateUseCase: SaleSimulatorRateUseCase,
    private val itemsCalculatorUseCase: ItemsCalculatorUseCase,
    private val navigationHandler: NavigationHandler,
    private val analyticsUseCase: CalculatorAnalyticsUseCase
) : ViewModel() {

    /**
     * Starts at ResultOf.Empty until the first fee result.
     */
    private val mutableRateState = MutableStateFlow<ResultOf<SaleSimulatorRate>>(ResultOf.Empty)
    val rateState: StateFlow<ResultOf<SaleSimulatorRate>> = mutableRateState
    /**
     * Gets only successful values; postValue lets the collector post from any thread, and posts
     * made before delivery collapse into the last one.
     */
    val rate: MutableLiveData<SaleSimulatorRate> = MutableLiveData()
    val items: MutableLiveData<CalculatorModel> = MutableLiveData()

    /**
     * Each call launches another collection of the fee flow.
     */
    fun fetchRate() {
        viewModelScope.launch {
            rateUseCase.fetchRate().collect { result ->
                if (result is ResultOf.Success) rate.postValue(result.value)
                // Set after the rate is posted.
                mutableRateState.value = result
            }
        }
    }

    fun fetchItemsCalculator() {
        viewModelScope.launch {
            // Failures are dropped, so items keeps its previous value.
            itemsCalculatorUseCase.fetchItemsCalculator().collect { result ->
                if (result is ResultOf.Success) items.postValue(result.value)
            }
        }
    }

    fun openExternal(externalNavigation: ExternalNavigationType, amount: Double?, plan: InstallmentOption?) {
        navigationHandler.navigate(externalNavigation, amount = amount, plan = plan)
    }

    fun trackScreen() {
        analyticsUseCase.trackScreen(null)
    }

    fun trackEvent(event: String) {
        analyticsUseCase.trackEvent(event)
    }
}
