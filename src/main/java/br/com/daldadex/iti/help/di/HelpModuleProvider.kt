/*
 * Collects the help feature's Koin modules into one flat list for HelpKoinContext.
 */
package br.com.daldadex.iti.help.di

import br.com.daldadex.iti.help.init.HelpParams
import org.koin.core.module.Module

internal class HelpModuleProvider(private val params: HelpParams) {

    fun getModules(): List<Module> {
        // Joins each provider's module list in the order written; the repository and view-model
        // providers need no HelpParams.
        return listOf(
            HelpSessionProviderModule(params = params).getModules(),
            HelpRouteModule(params = params).getModules(),
            HelpRepositoryModule().getModules(),
            HelpViewModelProvider().getModules(),
            HelpConfigProvider(params = params).getModules(),
        ).flatten()
    }
}
