/*
 * Puts a caller-supplied CoachExternalRoutes into a Koin module so coach code can resolve it by
 * type.
 */
package br.com.daldadex.iti.coach.di.modules

import br.com.daldadex.iti.coach.routes.CoachExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

object CoachRouteModule {

    fun buildModules(externalRoutes: CoachExternalRoutes): List<Module> {
        return listOf(
            getExternalRouteModule(externalRoutes)
        )
    }

    private fun getExternalRouteModule(routes: CoachExternalRoutes) = module(
        createdAtStart = false,
        override = false
    ) {
        // Every resolution returns the exact routes object passed to buildModules; nothing new is
        // created.
        single {
            routes
        }
    }
}
