/*
 * Wraps a caller-supplied CollateralExternalRoutes in a Koin module and exposes it through
 * getModules for loading.
 */
package br.com.daldadex.iti.collateral.di.modules

import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

class CollateralRouteModule(externalRoutes: CollateralExternalRoutes) {
    private val routeModule = module {
        // Every lookup returns the constructor's instance.
        single<CollateralExternalRoutes> { externalRoutes }
    }

    fun getModules(): List<Module> {
        return listOf(routeModule)
    }
}
