/*
 * Registers the salary portability view models into a Koin module supplied by the caller. The
 * object is itself a function on Module, so invoking it runs registerViewModels against that
 * module. Three definitions use separately declared factory values, and four are inline lambdas
 * that resolve their constructor arguments from the Koin graph.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.presentation.feature.cancellation.SalaryPortabilityCancellationViewModel
import br.com.daldadex.iti.portability.presentation.feature.contestation.SalaryPortabilityContestationViewModel
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.portability.presentation.feature.hub.SalaryPortabilityHubViewModel
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.SalaryPortabilityInformalTipsViewModel
import br.com.daldadex.iti.portability.presentation.feature.send.SalaryPortabilitySendViewModel
import br.com.daldadex.iti.portability.presentation.feature.success.account.SalaryPortabilitySuccessAccountCreateViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object SalaryPortabilityKoinModuleProviderViewModelModule : (Module) -> Unit {
    override fun invoke(koinModule: Module) {
        // with makes the passed module the receiver, so the private extension registerViewModels
        // can be called on it.
        with(koinModule) {
            registerViewModels()
        }
    }

    private fun Module.registerViewModels() {
        viewModel(definition = SalaryPortabilitySendViewModelFactory)
        viewModel(definition = SalaryPortabilityHubViewModelFactory)
        viewModel(definition = SalaryPortabilityCreateViewModelFactory)
        viewModel {
            SalaryPortabilitySuccessAccountCreateViewModel(
                get()
            )
        }

        viewModel {
            SalaryPortabilityInformalTipsViewModel(
                get()
            )
        }

        // Each get() resolves one constructor argument by its expected type when the view model is
        // created, so both types must already be defined in the graph.
        viewModel {
            SalaryPortabilityCancellationViewModel(
                get(),
                get()
            )
        }

        viewModel {
            SalaryPortabilityContestationViewModel(
                get()
            )
        }
    }
}
