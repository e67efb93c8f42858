/*
 * Wraps a caller-supplied CollateralSessionProvider in a Koin module that getModules returns for
 * loading into the container.
 */
package br.com.daldadex.iti.collateral.di.modules

import br.com.daldadex.iti.collateral.provider.CollateralSessionProvider
import org.koin.core.module.Module
import org.koin.dsl.module

class CollateralSessionModule(private val sessionProvider: CollateralSessionProvider) {
    private val sessionModule = module {
        // Each injection resolves to the constructor's provider.
        single<CollateralSessionProvider> { sessionProvider }
    }

    fun getModules(): List<Module> {
        return listOf(sessionModule)
    }
}
