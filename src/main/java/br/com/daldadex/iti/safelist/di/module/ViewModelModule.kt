/*
 * Declares one Koin module for the screens' view models; three take two dependencies that Koin
 * resolves by parameter type, and ConfirmationKeyViewModel takes none.
 */
package br.com.daldadex.iti.safelist.di.module

import br.com.daldadex.iti.safelist.presentation.change.SafeListLoadingViewModel
import br.com.daldadex.iti.safelist.presentation.confirmationKey.ConfirmationKeyViewModel
import br.com.daldadex.iti.safelist.presentation.home.HomeLoadingViewModel
import br.com.daldadex.iti.safelist.presentation.validation.ValidatePixKeyViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Encapsulates ViewModel modules
 */
class ViewModelModule {
    private val safeListScreenViewModel = module {
        // viewModel ties each instance to the Android owner that requests it, so each owner gets
        // its own rather than sharing one.
        viewModel {
            HomeLoadingViewModel(
                get(),
                get()
            )
        }

        viewModel {
            ValidatePixKeyViewModel(
                get(),
                get()
            )
        }

        viewModel {
            SafeListLoadingViewModel(
                get(),
                get()
            )
        }

        viewModel {
            ConfirmationKeyViewModel()
        }
    }

    /**
     * Wrapped in a list so the result can be combined with other module lists when Koin starts.
     */
    fun getModules() = listOf(safeListScreenViewModel)
}
