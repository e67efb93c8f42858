/*
 * Gathers every menu dependency module into one flat list for MenuKoinContext. Each group gets
 * only the parts of MenuParams it needs: external routes, the API builder or the application.
 */
package br.com.daldadex.iti.feature.di

import br.com.daldadex.iti.feature.di.modules.MenuDispatchersModule
import br.com.daldadex.iti.feature.di.modules.MenuLocalRepositoryModule
import br.com.daldadex.iti.feature.di.modules.MenuRemoteRepositoryModule
import br.com.daldadex.iti.feature.di.modules.MenuRouteModule
import br.com.daldadex.iti.feature.di.modules.MenuSecureStorageModule
import br.com.daldadex.iti.feature.di.modules.MenuServiceApiModule
import br.com.daldadex.iti.feature.di.modules.MenuUseCaseModule
import br.com.daldadex.iti.feature.di.modules.MenuViewModelsModule
import br.com.daldadex.iti.feature.init.MenuParams
import org.koin.core.module.Module

/**
 * Classe responsável por expor os módulos do Koin para o DI.
 */

internal object MenuModuleProvider {
    internal fun createModules(
        params: MenuParams
    ): List<Module> {
        // Each entry is itself a list of modules, so flatten joins them, in the order written
        // here, into the single list handed to Koin. In this list, only the service API group
        // receives the API builder and only the secure storage group receives the application.
        return listOf(
            MenuRouteModule.getModules(params.getExternalRoutes()),
            MenuLocalRepositoryModule.getModules(),
            MenuUseCaseModule.getModules(),
            MenuViewModelsModule.getModules(),
            MenuServiceApiModule.createModules(params.getApiBuilder()),
            MenuRemoteRepositoryModule.getModules(),
            MenuDispatchersModule.getModules(),
            MenuSecureStorageModule.createModules(params.getApplication())
        ).flatten()
    }
}
