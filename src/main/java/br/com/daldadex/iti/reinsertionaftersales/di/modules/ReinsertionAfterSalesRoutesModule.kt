/*
 * Registers the given external routes instance as a Koin single, so screens inject the same object
 * the host passed in.
 */
package br.com.daldadex.iti.reinsertionaftersales.di.modules

import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The host app's routes, as the screens inject them.
 */
class ReinsertionAfterSalesRoutesModule(private val externalRoutes: ReinsertionAfterSalesExternalRoutes) {

    private val routesModule = module {
        single { externalRoutes }
    }

    fun getModules(): List<Module> = listOf(routesModule)
}
