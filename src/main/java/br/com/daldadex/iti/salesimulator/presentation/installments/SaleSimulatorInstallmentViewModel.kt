/*
 * Drives an installment-simulation screen by running the installment use case's flow in
 * viewModelScope and mirroring each emitted result into a StateFlow that starts at Empty.
 * Successful lists are also posted to a LiveData. The remaining methods forward straight to the
 * navigation handler or the analytics use case.
 */
package br.com.daldadex.iti.salesimulator.presentation.installments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.routes.NavigationHandler
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import br.com.daldadex.iti.salesimulator.domain.usecase.analytics.InstallmentsAnalyticsUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.installment.SaleSimulatorInstallmentUseCase
import br.com.daldadex.iti.salesimulator.extensions.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SaleSimulatorInstallmentViewModel(
    private val installmentUseCase: SaleSimulatorInstallmentUseCase,
    private val navigationHandler: NavigationHandler,
    private val installmentAnalyticsUseCase: InstallmentsAnalyticsUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; callers observe it read-only through state.
     */
    private val mutableState = MutableStateFlow<ResultOf<List<InstallmentOption>>>(ResultOf.Empty)
    val state: StateFlow<ResultOf<List<InstallmentOption>>> = mutableState
    /**
     * Receives only Success payloads, so it keeps the last successful list after a later failure.
     */
    val liveData: MutableLiveData<List<InstallmentOption>> = MutableLiveData()

    fun fetchInstallments(amount: Double, rate: SaleSimulatorRate) {
        viewModelScope.launch {
            // Each call starts a separate collection, so overlapping calls can interleave their
            // emissions.
            installmentUseCase.fetchInstallment(amount, rate)
                .catch { cause ->
                    mutableState.value = ResultOf.Failure(
                        cause.message,
                        cause.toFailure()
                    )
                }
                .collect { result ->
                    if (result is ResultOf.Success) liveData.postValue(result.value)
                    // Every emitted result, whatever its kind, replaces the previous state.
                    mutableState.value = result
                }
        }
    }

    fun openExternal(externalNavigation: ExternalNavigationType, url: String?) {
        // Only the navigation type and the last argument are passed; the others keep their defaults
        navigationHandler.navigate(externalNavigation, faqCode = url)
    }

    fun trackScreen() {
        installmentAnalyticsUseCase.trackScreen()
    }

    /**
     * Callers may omit amount, in which case null is forwarded.
     */
    fun trackInstallment(quantity: String, amount: Int? = null) {
        installmentAnalyticsUseCase.trackInstallment(quantity, amount)
    }
}
