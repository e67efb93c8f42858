/*
 * Registers a Koin view model definition that builds the inform-family-members view model, taking
 * its use case from the container.
 */
package br.com.daldadex.iti.household.injection.modules

import br.com.daldadex.iti.household.presentation.informfamilymembers.InformFamilyMembersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class ViewModelsModule {

    private val module = module {
        viewModel {
            InformFamilyMembersViewModel(
                informFamilyMembersUseCase = get()
            )
        }
    }

    /**
     * Returns a one-element list so callers can combine it with the other modules' lists.
     */
    fun getModules() = listOf(module)

}
