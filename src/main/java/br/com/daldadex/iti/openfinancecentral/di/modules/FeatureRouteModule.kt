/*
 * Puts the routes object given at construction into Koin as a singleton, so feature code injects
 * that same instance.
 */
package br.com.daldadex.iti.openfinancecentral.di.modules

import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

internal class FeatureRouteModule(
    externalRoutes: OpenFinanceCentralExternalRoutes
) {

    private val externalRouteModule = module {
        single { externalRoutes }
    }

    fun getModules(): List<Module> = listOf(externalRouteModule)
}
