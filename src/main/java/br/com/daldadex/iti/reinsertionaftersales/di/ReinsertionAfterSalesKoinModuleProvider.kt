/*
 * Gathers every Koin module of the feature from the params passed to
 * ReinsertionAfterSalesKoinContext.initialize. Each module builder takes the params field it needs
 * and returns its own list of modules, and the result is one combined list.
 */
package br.com.daldadex.iti.reinsertionaftersales.di

import br.com.daldadex.iti.reinsertionaftersales.di.modules.ApiModule
import br.com.daldadex.iti.reinsertionaftersales.di.modules.ReinsertionAfterSalesAnalyticsModule
import br.com.daldadex.iti.reinsertionaftersales.di.modules.ReinsertionAfterSalesRoutesModule
import br.com.daldadex.iti.reinsertionaftersales.di.modules.RepositoryModule
import br.com.daldadex.iti.reinsertionaftersales.di.modules.UseCaseModule
import br.com.daldadex.iti.reinsertionaftersales.di.modules.ViewModelsModule
import br.com.daldadex.iti.reinsertionaftersales.di.modules.ViewModule
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesParams
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides the Koin modules of the Reinsertion after Sales module.
 */
internal class ReinsertionAfterSalesKoinModuleProvider(private val params: ReinsertionAfterSalesParams) {

    fun createModules(): List<Module> {
        val externalRoutes = params.externalRoutes
        // Each entry is a list of modules, and flatten joins them in this order. The last entry
        // wraps params.sessionProvider in a single definition so it can be injected like the other
        // dependencies.
        return listOf(
            ReinsertionAfterSalesRoutesModule(externalRoutes).getModules(),
            ReinsertionAfterSalesAnalyticsModule(params.analyticsProvider).getModules(),
            ApiModule(params.apiBuilder).getModules(),
            RepositoryModule().getModules(),
            UseCaseModule().getModules(),
            ViewModelsModule().getModules(),
            ViewModule().modules,
            listOf(module { single { params.sessionProvider } })
        ).flatten()
    }
}
