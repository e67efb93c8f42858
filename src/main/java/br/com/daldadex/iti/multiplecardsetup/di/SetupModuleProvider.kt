/*
 * Collects the setup flow's Koin modules from SetupParams in one mutable list. The session, route
 * and presentation modules come first, followed by the data modules built with the API builder and
 * then the domain modules.
 */
package br.com.daldadex.iti.multiplecardsetup.di

import br.com.daldadex.iti.multiplecard.di.module.provideDataModules
import br.com.daldadex.iti.multiplecard.di.module.provideDomainModule
import br.com.daldadex.iti.multiplecardsetup.di.module.providePresentationModule
import br.com.daldadex.iti.multiplecardsetup.di.module.provideRouteModule
import br.com.daldadex.iti.multiplecardsetup.di.module.provideSetupSessionModule
import br.com.daldadex.iti.multiplecardsetup.init.SetupParams
import org.koin.core.module.Module

fun createModules(
    params: SetupParams
) = mutableListOf<Module>(
    provideSetupSessionModule(params.sessionProvider),
    provideRouteModule(params.externalRoutes),
    providePresentationModule()
).apply {
    // provideDataModules yields a collection of modules, hence addAll rather than a single add.
    addAll(provideDataModules(params.apiBuilder))
    addAll(provideDomainModule())
}
