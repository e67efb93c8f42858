/*
 * Assembles the Koin module list that CoachKoinContext installs. It gathers module lists from
 * seven providers, some fixed and some built from CoachParams, and flattens them into one list.
 */
package br.com.daldadex.iti.coach.di

import br.com.daldadex.iti.coach.di.modules.CoachAnalyticsModule
import br.com.daldadex.iti.coach.di.modules.CoachDispatchersModule
import br.com.daldadex.iti.coach.di.modules.CoachRepositoryModule
import br.com.daldadex.iti.coach.di.modules.CoachRouteModule
import br.com.daldadex.iti.coach.di.modules.CoachServiceModule
import br.com.daldadex.iti.coach.di.modules.CoachUseCaseModule
import br.com.daldadex.iti.coach.di.modules.CoachViewModelsModule
import br.com.daldadex.iti.coach.init.CoachParams
import org.koin.core.module.Module

internal object CoachModuleProvider {

    /**
     * Each entry is itself a List<Module>, hence the flatten; externalRoutes and serviceApiBuilder
     * are the only params read here.
     */
    fun collectModules(params: CoachParams): List<Module> = listOf(
        CoachAnalyticsModule.modules,
        CoachRouteModule.buildModules(params.externalRoutes),
        CoachRepositoryModule.modules,
        CoachUseCaseModule.getUseCasesModules(),
        CoachViewModelsModule.buildModules(),
        CoachDispatchersModule.modules,
        CoachServiceModule.buildModules(params.serviceApiBuilder)
    ).flatten()
}
