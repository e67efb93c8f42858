/*
 * Exposes a caller-supplied routes object to Koin; getModules hands the host a one-module list to
 * load.
 */
package br.com.daldadex.iti.geolocationconsent.di.modules

import br.com.daldadex.iti.geolocationconsent.routes.GeolocationConsentExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

class GeolocationConsentRouteModule(private val externalRoutes: GeolocationConsentExternalRoutes) {
    fun getModules(): List<Module> {
        return listOf(module)
    }

    private val module: Module = module {
        // Every lookup yields the same instance given to the constructor.
        single { externalRoutes }
    }
}
