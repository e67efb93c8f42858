/*
 * Publishes the host app's external routes and the feature's internal routes to Koin as
 * singletons.
 */
package br.com.daldadex.iti.multiplecard.di.module

import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.multiplecard.routes.MultipleCardInternalRoutes
import br.com.daldadex.iti.multiplecard.routes.MultipleCardInternalRoutesImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class RouteModule(private val router: MultipleCardExternalRoutes) {
    fun getModules(): List<Module> = listOf(
        module {
            // Returns the constructor's router, so every injection gets the host app's own
            // instance.
            single { router }
            single<MultipleCardInternalRoutes> { MultipleCardInternalRoutesImpl() }
        }
    )
}
