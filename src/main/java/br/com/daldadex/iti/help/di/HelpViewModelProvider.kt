/*
 * Supplies the Koin module that builds the help home screen's view model.
 */
package br.com.daldadex.iti.help.di

import br.com.daldadex.iti.help.ui.HelpHomeActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal class HelpViewModelProvider {

    private val viewModelModule = module {
        // Built per view model owner through Koin's viewModel DSL, with its one dependency
        // resolved from the graph.
        viewModel { HelpHomeActivityViewModel(get()) }
    }

    fun getModules(): List<Module> = listOf(viewModelModule)
}
