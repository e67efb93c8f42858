/*
 * Puts the host's CommunicationConsentExternalRoutes into Koin as a single, so the fragment's
 * injection returns exactly the instance given to this constructor.
 */
package br.com.daldadex.iti.communicationconsent.di.modules

import br.com.daldadex.iti.communicationconsent.routes.CommunicationConsentExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

class CommunicationConsentRouteModule(private val externalRoutes: CommunicationConsentExternalRoutes) {

    private val koinModule: Module = module {
        single { externalRoutes }
    }

    fun getModules(): List<Module> = listOf(koinModule)
}
