/*
 * Declares the consent feature's six view models with Koin's viewModel DSL. Each is created for,
 * and kept by, the ViewModelStore of the owner that asks for it, so it survives configuration
 * changes.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di.modules

import br.com.daldadex.iti.positiveregistrationconsent.ui.initialFlow.PositiveCreditRegistryStatusViewModel
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistry.PositiveCreditRegistryViewModel
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistryOptin.PositiveCreditRegistryOptinViewModel
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryOptout.PositiveRegistryOptoutViewModel
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt.PositiveRegistryReceiptViewModel
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryTerms.PositiveRegistryTermsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal class PositiveRegistrationConsentViewModelsModule {
    private val koinModule = module {
        // Each get() resolves one constructor argument by type. The number of get() calls must
        // match the constructor, and every type must be bound in a loaded module, or creation
        // fails.
        viewModel { PositiveCreditRegistryStatusViewModel(get(), get(), get()) }
        viewModel { PositiveCreditRegistryViewModel(get(), get()) }
        viewModel { PositiveCreditRegistryOptinViewModel(get()) }
        viewModel { PositiveRegistryOptoutViewModel(get(), get()) }
        viewModel { PositiveRegistryReceiptViewModel(get()) }
        viewModel { PositiveRegistryTermsViewModel(get()) }
    }

    /**
     * Gives the same module object on every read, for the feature's Koin start.
     */
    internal val modules: List<Module>
        get() = listOf(koinModule)
}
