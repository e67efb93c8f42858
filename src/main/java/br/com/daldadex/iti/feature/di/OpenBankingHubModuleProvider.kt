/*
 * Assembles the open banking hub's Koin modules from OpenBankingHubParams into one flat list for
 * OpenBankingHubKoinContext.
 */
package br.com.daldadex.iti.feature.di

import br.com.daldadex.iti.feature.di.modules.OpenBankingHubAnalyticsModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingHubApiModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingHubPresentation
import br.com.daldadex.iti.feature.di.modules.OpenBankingHubRepository
import br.com.daldadex.iti.feature.di.modules.OpenBankingHubRouteModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingHubServiceModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingHubUseCase
import br.com.daldadex.iti.feature.init.OpenBankingHubParams
import org.koin.core.module.Module

/**
 * Classe responsável por expor os módulos do Koin para o DI.
 */
internal object OpenBankingHubModuleProvider {
    internal fun createModules(params: OpenBankingHubParams): List<Module> {
        // Most groups are called directly on their type. The route and service groups are
        // constructed per call with the external routes and the session provider. The API group
        // takes the API builder, and no group here receives the application. Each entry yields a
        // list, and flatten joins them in this order.
        return listOf(
            OpenBankingHubApiModule.createModules(params.getApiBuilder()),
            OpenBankingHubRepository.getModules(),
            OpenBankingHubUseCase.getModules(),
            OpenBankingHubPresentation.getModules(),
            OpenBankingHubRouteModule(params.getExternalRoutes()).getModules(),
            OpenBankingHubAnalyticsModule.getModules(),
            OpenBankingHubServiceModule(params.getSessionProvider()).getModules()
        ).flatten()
    }
}
