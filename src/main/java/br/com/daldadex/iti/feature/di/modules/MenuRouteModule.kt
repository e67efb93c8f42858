/*
 * Puts a caller-supplied MenuExternalRoutes into Koin as a singleton, so the route implementation
 * comes from whoever builds these modules.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.routes.MenuExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

internal object MenuRouteModule {
    fun getModules(externalRoutes: MenuExternalRoutes): List<Module> {
        return listOf(
            getExternalRouteModule(externalRoutes = externalRoutes)
        )
    }

    private fun getExternalRouteModule(externalRoutes: MenuExternalRoutes) = module {
        // Each lookup returns the object passed in; Koin never constructs one itself.
        single<MenuExternalRoutes> { externalRoutes }
    }
}
