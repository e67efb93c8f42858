/*
 * Declares the home view model, whose tracker comes from TrackerModule, so both modules must be
 * loaded together.
 */
package br.com.daldadex.iti.pix.questionsHelp.di.modules

import br.com.daldadex.iti.pix.questionsHelp.presentation.home.PixQuestionsHelpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class ViewModelsModule {

    private val module = module {
        // Koin's viewModel ties each instance to its ViewModel owner.
        viewModel {
            PixQuestionsHelpViewModel(
                tracker = get()
            )
        }
    }

    fun getModules() = listOf(module)

}
