/*
 * Supplies the Koin module that provides the help repository.
 */
package br.com.daldadex.iti.help.di

import br.com.daldadex.iti.help.CMSHelpRepository
import org.koin.core.module.Module
import org.koin.dsl.module

internal class HelpRepositoryModule {

    private val repositoryModule = module {
        // One shared CMSHelpRepository, its dependency resolved from the same Koin graph.
        single { CMSHelpRepository(get()) }
    }

    fun getModules(): List<Module> = listOf(repositoryModule)
}
