/*
 * Exposes the routes object the caller passes in as a Koin singleton shared by every lookup.
 */
package br.com.daldadex.iti.multiplecardsetup.di.module

import br.com.daldadex.iti.multiplecardsetup.route.SetupExternalRoutes
import org.koin.dsl.module

fun provideRouteModule(externalRoutes: SetupExternalRoutes) = module {
    single {
        externalRoutes
    }
}
