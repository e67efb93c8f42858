/*
 * Builds the choose-item view model from the initializer's current params: a navigation handler
 * over the app's external routes and the choose-item analytics tags. modelClass is ignored and the
 * result is cast unchecked.
 */
package br.com.daldadex.iti.salesimulator.presentation.chooseitem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.iti.salesimulator.data.routes.NavigationHandlerImpl
import br.com.daldadex.iti.salesimulator.data.tracker.analytics.chooseitem.SaleSimulatorChooseItemAnalyticsTagImpl
import br.com.daldadex.iti.salesimulator.domain.usecase.analytics.ChooseItemAnalyticsUseCase
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer

class ChooseItemViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws when the initializer holds no current params.
        val params = SaleSimulatorInitializer.getCurrentParams()!!
        val handler = NavigationHandlerImpl(params.getApplication(), params.getExternalRoutes())
        val analytics = ChooseItemAnalyticsUseCase(SaleSimulatorChooseItemAnalyticsTagImpl(params.getAnalytics()))
        return SaleSimulatorChooseItemViewModel(analytics, handler) as T
    }
}
