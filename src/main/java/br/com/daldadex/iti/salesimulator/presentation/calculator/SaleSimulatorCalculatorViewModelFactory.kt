/*
 * Builds the calculator view model by hand from the initializer's current params. The fees come
 * from the API service, the items from the app's resources through a local data source and a
 * mapper. A navigation handler gets the app's external routes, and the analytics use case gets the
 * calculator tags. Both use cases get Dispatchers.IO. modelClass is ignored and the result is cast
 * unchecked.
 */
package br.com.daldadex.iti.salesimulator.presentation.calculator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.iti.salesimulator.data.repository.rate.SaleSimulatorRateRepositoryImpl
import br.com.daldadex.iti.salesimulator.data.repository.resources.ResourcesDataSourceImpl
import br.com.daldadex.iti.salesimulator.data.routes.NavigationHandlerImpl
import br.com.daldadex.iti.salesimulator.data.services.SaleSimulatorApi
import br.com.daldadex.iti.salesimulator.data.source.itemscalculator.local.ItemsCalculatorLocalDataSourceImpl
import br.com.daldadex.iti.salesimulator.data.tracker.analytics.calculator.SaleSimulatorCalculatorAnalyticsTagImpl
import br.com.daldadex.iti.salesimulator.domain.mapper.CalculatorDomainMapper
import br.com.daldadex.iti.salesimulator.domain.usecase.analytics.CalculatorAnalyticsUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.itemscalculator.ItemsCalculatorUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.rate.SaleSimulatorRateUseCase
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer
import kotlinx.coroutines.Dispatchers

/**
 * Builds the calculator view model from the initializer's current params, like the other factories.
 */
class SaleSimulatorCalculatorViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws when the initializer holds no current params.
        val params = SaleSimulatorInitializer.getCurrentParams()!!
        val api = params.getApiBuilder().createService(SaleSimulatorApi::class)
        val rateUseCase = SaleSimulatorRateUseCase(Dispatchers.IO, SaleSimulatorRateRepositoryImpl(api))
        // The items come from local resources, not from the network.
        val itemsUseCase = ItemsCalculatorUseCase(
            Dispatchers.IO,
            ItemsCalculatorLocalDataSourceImpl(ResourcesDataSourceImpl(params.getApplication()), CalculatorDomainMapper())
        )
        val handler = NavigationHandlerImpl(params.getApplication(), params.getExternalRoutes())
        val analytics = CalculatorAnalyticsUseCase(SaleSimulatorCalculatorAnalyticsTagImpl(params.getAnalytics()))
        // A new graph per call; ViewModelProvider calls create only when its store has no instance
        // yet.
        return SaleSimulatorCalculatorViewModel(rateUseCase, itemsUseCase, handler, analytics) as T
    }
}
