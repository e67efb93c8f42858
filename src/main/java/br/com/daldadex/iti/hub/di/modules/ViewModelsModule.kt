/*
 * Declares the Koin view-model definitions for the hub screens and exposes them as a list for
 * registration.
 */
package br.com.daldadex.iti.hub.di.modules

import br.com.daldadex.iti.hub.presentation.home.HubViewModel
import br.com.daldadex.iti.hub.presentation.itiworld.ItiWorldViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for ViewModel definitions.
 */
class ViewModelsModule {
    private val module: Module = module {
        viewModel {
            // Each get() resolves by parameter type from the Koin graph, so matching definitions
            // must exist there.
            HubViewModel(
                get(),
                get()
            )
        }

        viewModel {
            ItiWorldViewModel(get())
        }
    }

    val modules: List<Module>
        get() = listOf(module)
}
