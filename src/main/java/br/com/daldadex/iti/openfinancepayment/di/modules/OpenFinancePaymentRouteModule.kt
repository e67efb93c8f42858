/*
 * Registers the caller-supplied external routes object as a single in one Koin module, and returns
 * that module from getModules.
 */
package br.com.daldadex.iti.openfinancepayment.di.modules

import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

class OpenFinancePaymentRouteModule(
    externalRoutes: OpenFinancePaymentExternalRoutes
) {

    private val externalRouteModule = module {
        // The constructor parameter is captured here, so every injection of this type receives
        // that exact instance.
        single { externalRoutes }
    }

    fun getModules(): List<Module> = listOf(externalRouteModule)
}
