/*
 * Registers the external routes from HelpParams as a Koin singleton for the help container.
 */
package br.com.daldadex.iti.help.di

import br.com.daldadex.iti.help.init.HelpParams
import org.koin.core.module.Module
import org.koin.dsl.module

internal class HelpRouteModule(params: HelpParams) {

    private val routeModule =
        module {
            // The lambda runs once, on first lookup.
            single { params.getExternalRoutes() }
        }

    fun getModules(): List<Module> = listOf(routeModule)
}
