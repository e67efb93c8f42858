/*
 * Gathers every Koin module the feature needs into one list, handing the external routes and the
 * API builder from the params to the modules that use them.
 */
package br.com.daldadex.iti.openfinancecentral.di

import br.com.daldadex.iti.openfinancecentral.di.modules.ApiOpenFinanceModule
import br.com.daldadex.iti.openfinancecentral.di.modules.FeatureRouteModule
import br.com.daldadex.iti.openfinancecentral.di.modules.RepositoryOpenFinanceModule
import br.com.daldadex.iti.openfinancecentral.di.modules.UseCaseModule
import br.com.daldadex.iti.openfinancecentral.di.modules.ViewModelsOpenFinanceModule
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentralParams
import org.koin.core.module.Module

internal class OpenFinanceCentralModuleProvider(
    private val params: OpenFinanceCentralParams
) {

    /**
     * Each module class returns its own list, and flatten joins the five lists into the single
     * list that koinApplication loads; definitions are resolved when first requested, so one may
     * depend on a definition from a later module.
     */
    fun createModules(): List<Module> {
        return listOf(
            FeatureRouteModule(params.externalRoutes).getModules(),
            ApiOpenFinanceModule(params.apiBuilder).getModules(),
            ViewModelsOpenFinanceModule().getModules(),
            RepositoryOpenFinanceModule().getModules(),
            UseCaseModule().getModules()
        ).flatten()
    }
}
