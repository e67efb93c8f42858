/*
 * Registers the store screen's view model with Koin.
 */
package br.com.daldadex.iti.benefitsstore.injection.modules

import br.com.daldadex.iti.benefitsstore.presentation.BenefitsStoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class ViewModelsModule {

    private val viewModelModule = module {
        // The viewModel definition ties each instance to its owner's ViewModel lifecycle, unlike a
        // single.
        viewModel {
            BenefitsStoreViewModel(get())
        }
    }

    fun getModules() = listOf(viewModelModule)
}
