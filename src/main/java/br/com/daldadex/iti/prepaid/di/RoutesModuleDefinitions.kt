/*
 * Registers the external routes on a Koin module as a single PrepaidExternalRoutes, produced by
 * ExternalRoutesDefinition from the complement given at construction.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.model.PrepaidInitComplement
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidExternalRoutes

import org.koin.core.module.Module

internal class RoutesModuleDefinitions(
    private val complement: PrepaidInitComplement
) : (Module) -> Unit {
    override fun invoke(module: Module) = module.registerRoutesBeans()
    private fun Module.registerRoutesBeans() {
        // As a single, the first lookup reads the routes from the complement and later lookups get
        // that same instance.
        single<PrepaidExternalRoutes>(definition = ExternalRoutesDefinition(complement))
    }
}
