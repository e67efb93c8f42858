/*
 * Registers CommunicationPreferencesViewModel with Koin's viewModel DSL. The fragment's by
 * viewModel() then gets one instance per ViewModelStoreOwner that survives configuration changes,
 * with all six arguments resolved by type.
 */
package br.com.daldadex.iti.communicationconsent.di.modules

import br.com.daldadex.iti.communicationconsent.ui.initialFlow.CommunicationPreferencesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal class CommunicationConsentViewModelsModule {

    private val koinModule = module {
        viewModel { CommunicationPreferencesViewModel(get(), get(), get(), get(), get(), get()) }
    }

    internal fun getModules(): List<Module> = listOf(koinModule)
}
