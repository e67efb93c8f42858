/*
 * Makes the external routes from the feature params available through Koin as a singleton, so
 * every injection gets that same routes object.
 */
package br.com.daldadex.iti.paymentcheckout.di.modules

import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

class ExternalRoutesModule(externalRoutes: PaymentCheckoutExternalRoutes) {
    private val externalRouteModule = module {
        single { externalRoutes }
    }

    fun getModules(): List<Module> = listOf(externalRouteModule)
}
