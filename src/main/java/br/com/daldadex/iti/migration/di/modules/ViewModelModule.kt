/*
 * Registers seven view models with Koin in one private module and exposes that module as a
 * single-item list for Koin setup.
 */
package br.com.daldadex.iti.migration.di.modules

import br.com.daldadex.iti.migration.presentation.contract.ContractViewModel
import br.com.daldadex.iti.migration.presentation.lps.closedoor.CloseDoorViewModel
import br.com.daldadex.iti.migration.presentation.lps.landingpage.LandingPageViewModel
import br.com.daldadex.iti.migration.presentation.ondemand.migration.OnDemandMigrationViewModel
import br.com.daldadex.iti.migration.presentation.ondemand.start.OnDemandStartViewModel
import br.com.daldadex.iti.migration.presentation.truthormyth.question.TruthOrMythViewModel
import br.com.daldadex.iti.migration.utils.ErrorCountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class ViewModelModule {
    /**
     * Each viewModel factory makes an Android-lifecycle-bound instance per owner; get() takes the
     * one constructor dependency from any loaded module, and a missing definition fails only when
     * that view model is first requested.
     */
    private val module: Module = module {
        viewModel { ContractViewModel(get()) }
        viewModel { ErrorCountViewModel() }
        viewModel { OnDemandStartViewModel(get()) }
        viewModel { LandingPageViewModel(get()) }
        viewModel { TruthOrMythViewModel(get()) }
        viewModel { CloseDoorViewModel(get()) }
        viewModel { OnDemandMigrationViewModel(get()) }
    }

    /**
     * The getter builds a new list on each read, but it always wraps the same module instance.
     */
    val modules: List<Module> get() = listOf(module)
}
