/*
 * Builds a Koin module that registers factories for the two card-registration view models. Each
 * constructor argument is resolved from the container when a view model is requested.
 */
package br.com.daldadex.iti.cardonfile.di.modules

import br.com.daldadex.iti.cardonfile.ui.viewmodel.RegisterCardViewModel
import br.com.daldadex.iti.cardonfile.ui.viewmodel.RegisterImportedCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class ViewModelsModule {

    private val module: Module = module { defineViewModels() }
    fun getModules() = listOf(module)

    private fun Module.defineViewModels() {
        viewModel {
            // Arguments are resolved by position, so the order of these get calls must match the
            // constructor's parameter order; the named qualifiers select particular bindings
            // rather than the default one for their type.
            RegisterCardViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(named("feat_documents_cards")),
                get(named("feat_cardonfile_validarCartao")),
                get(),
            )
        }

        viewModel {
            RegisterImportedCardViewModel(
                get(),
                get(),
                get(),
                get(named("feat_documents_cards")),
            )
        }
    }
}
