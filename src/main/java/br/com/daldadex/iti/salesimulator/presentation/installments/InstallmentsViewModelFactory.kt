/*
 * Builds the installment screen's view model by hand, taking the application, the external routes
 * and the analytics sink from the parameters held by SaleSimulatorInitializer. create reads those
 * three values and turns them into a navigation handler, an analytics use case and an installment
 * use case. It then passes all three to SaleSimulatorInstallmentViewModel. The initializer's
 * current parameters must be set before create runs, because each read uses !! and throws a
 * NullPointerException when they are null.
 */
package br.com.daldadex.iti.salesimulator.presentation.installments

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.iti.salesimulator.data.routes.NavigationHandlerImpl
import br.com.daldadex.iti.salesimulator.data.source.installment.SaleSimulatorInstallmentDataSourceImpl
import br.com.daldadex.iti.salesimulator.data.tracker.SaleSimulatorAnalytics
import br.com.daldadex.iti.salesimulator.data.tracker.analytics.installments.SaleSimulatorInstallmentAnalyticsTagImpl
import br.com.daldadex.iti.salesimulator.domain.mapper.DomainMapper
import br.com.daldadex.iti.salesimulator.domain.mapper.SaleSimulatorInstallmentDomainMapper
import br.com.daldadex.iti.salesimulator.domain.routes.NavigationHandler
import br.com.daldadex.iti.salesimulator.domain.routes.SaleSimulatorExternalRoutes
import br.com.daldadex.iti.salesimulator.domain.tracker.SaleSimulatorBaseAnalytics
import br.com.daldadex.iti.salesimulator.domain.usecase.analytics.InstallmentsAnalyticsUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.installment.SaleSimulatorInstallmentUseCase
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer
import kotlinx.coroutines.Dispatchers

class InstallmentsViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val application = SaleSimulatorInitializer.getCurrentParams()!!.getApplication()
        val routes = SaleSimulatorInitializer.getCurrentParams()!!.getExternalRoutes()
        val analytics = SaleSimulatorInitializer.getCurrentParams()!!.getAnalytics()

        val handler = createNavigationHandler(application, routes)
        val iauc = createAnalyticsUseCase(analytics)
        val ssiuc = createInstallmentUseCase()

        // modelClass is never consulted, so every request yields a
        // SaleSimulatorInstallmentViewModel, cast to T without a check.
        return SaleSimulatorInstallmentViewModel(ssiuc, handler, iauc) as T
    }

    /**
     * Builds the data chain from the bottom up: the domain mapper goes into the data source, and
     * the data source goes into the use case together with Dispatchers.IO as scopeIO.
     */
    private fun createInstallmentUseCase(): SaleSimulatorInstallmentUseCase {
        val parcel = SaleSimulatorInstallmentDomainMapper()
        val source =
            SaleSimulatorInstallmentDataSourceImpl(parcel)

        return SaleSimulatorInstallmentUseCase(
            scopeIO = Dispatchers.IO,
            dataSource = source
        )
    }

    /**
     * Wraps the host's analytics in the installment tag implementation, typed as the
     * SaleSimulatorBaseAnalytics interface that the use case accepts.
     */
    private fun createAnalyticsUseCase(
        analytics: SaleSimulatorAnalytics
    ): InstallmentsAnalyticsUseCase {
        val analyticsTag: SaleSimulatorBaseAnalytics =
            SaleSimulatorInstallmentAnalyticsTagImpl(analytics)

        return InstallmentsAnalyticsUseCase(analyticsTag)
    }

    /**
     * The application object from the initializer parameters is the Context handed to the handler
     * here.
     */
    private fun createNavigationHandler(context: Context, routes: SaleSimulatorExternalRoutes): NavigationHandler =
        NavigationHandlerImpl(context, routes)
}
