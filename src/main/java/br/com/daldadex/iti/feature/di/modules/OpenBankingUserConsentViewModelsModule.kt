/*
 * Exposes a one-element list of Koin modules whose only module declares no definitions; both
 * properties are getters, so each read builds a new Module.
 */
package br.com.daldadex.iti.feature.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

object OpenBankingUserConsentViewModelsModule {

    val modules: List<Module>
        get() = listOf(viewModelModule)

    private val viewModelModule: Module
        get() = module {
        }
}
