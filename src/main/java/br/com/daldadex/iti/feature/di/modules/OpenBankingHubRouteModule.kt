/*
 * Registers Open Banking Hub route contracts as Koin singletons in three modules: external routes
 * come from the caller, while internal and URL routes are created here, and getModules returns all
 * three for loading.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.routes.external.OpenBankingHubExternalRoutes
import br.com.daldadex.iti.feature.routes.internal.OpenBankingHubInternalRoutes
import br.com.daldadex.iti.feature.routes.internal.OpenBankingHubInternalRoutesImpl
import br.com.daldadex.iti.feature.routes.url.OpenBankingHubUrlRoutes
import br.com.daldadex.iti.feature.routes.url.OpenBankingHubUrlRoutesImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class OpenBankingHubRouteModule(
    externalRoutes: OpenBankingHubExternalRoutes,
) {
    private val externalRouteModule = module {
        // The lambda returns the constructor argument itself, so every injection shares the
        // caller's instance.
        single<OpenBankingHubExternalRoutes> { externalRoutes }
    }

    private val internalRouteModule = module {
        single<OpenBankingHubInternalRoutes> { OpenBankingHubInternalRoutesImpl() }
    }

    private val urlRouteModule = module {
        single<OpenBankingHubUrlRoutes> { OpenBankingHubUrlRoutesImpl() }
    }

    /**
     * The three modules are built once per instance, so repeated calls return the same module
     * objects.
     */
    fun getModules(): List<Module> = listOf(externalRouteModule, internalRouteModule, urlRouteModule)
}
