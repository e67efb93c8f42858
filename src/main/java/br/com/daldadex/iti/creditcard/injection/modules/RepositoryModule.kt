/*
 * Wraps all repository bindings in a single Koin module, built once per instance, and hands it out
 * as a one-element list.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import org.koin.core.module.Module
import org.koin.dsl.module

class RepositoryModule {
    private val module: Module = module { RepositoryModuleKoinBlock.invoke(this)}

    fun getModules(): List<Module> = listOf(module)
}
