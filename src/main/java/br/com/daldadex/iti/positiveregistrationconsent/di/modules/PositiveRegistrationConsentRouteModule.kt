/*
 * Exposes a caller-supplied routes object to Koin as a singleton; the list from getModules must be
 * loaded before anything injects the routes.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di.modules

import br.com.daldadex.iti.positiveregistrationconsent.routes.PositiveRegistrationConsentExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

class PositiveRegistrationConsentRouteModule(
    private val externalRoutes: PositiveRegistrationConsentExternalRoutes
) {
    /**
     * With override = false, Koin rejects a second definition of the routes type.
     */
    private val koinModule = module(createdAtStart = false, override = false) {
        single { externalRoutes }
    }

    fun getModules(): List<Module> = listOf(koinModule)
}
