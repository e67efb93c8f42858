/*
 * Holds the sale simulator parameters in a process-wide singleton and passes callers a new routes
 * implementation through a navigation callback.
 */
package br.com.daldadex.iti.salesimulator.init

import br.com.daldadex.iti.salesimulator.data.routes.SaleSimulatorRoutesImpl
import br.com.daldadex.iti.salesimulator.domain.routes.SaleSimulatorRoutes

object SaleSimulatorInitializer {

    /**
     * Null until setCurrentParams is called.
     */
    private var currentParams: SaleSimulatorParams? = null

    fun getCurrentParams(): SaleSimulatorParams? = currentParams

    fun setCurrentParams(params: SaleSimulatorParams) {
        currentParams = params
    }

    fun navigate(
        navigateTo: (SaleSimulatorRoutes) -> Unit
    ) {
        navigateTo(SaleSimulatorRoutesImpl())
    }
}
