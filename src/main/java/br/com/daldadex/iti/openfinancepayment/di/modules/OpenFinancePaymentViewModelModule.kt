/*
 * Defines Koin factories for three open-finance payment view models, one per private module, and
 * exposes them as one list to load.
 */
package br.com.daldadex.iti.openfinancepayment.di.modules

import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceViewModel
import br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails.TransferOpenFinanceDetailsViewModel
import br.com.daldadex.iti.openfinancepayment.presentation.transferredirect.TransferOpenBankingRedirectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class OpenFinancePaymentViewModelModule {

    private val transferOpenBankingRedirectViewModelModule = module {
        // viewModel keeps each instance in the requesting screen's ViewModelStore, so it survives
        // configuration changes.
        viewModel {
            // Each get() resolves by its constructor parameter's type; a type missing from loaded
            // modules throws when this view model is requested.
            TransferOpenBankingRedirectViewModel(
                get(), get(), get(), get()
            )
        }
    }

    private val transferOpenFinanceDetailsViewModelModule = module {
        viewModel  {
            TransferOpenFinanceDetailsViewModel(
                get(), get(), get()
            )
        }
    }

    private val cashInViewModelModule = module {
        viewModel  {
            CashInOpenFinanceViewModel(
                get(), get(), get(), get()
            )
        }
    }

    /**
     * The getter builds a new list on every read.
     */
    val modules: List<Module>
        get() = listOf(
            transferOpenBankingRedirectViewModelModule,
            transferOpenFinanceDetailsViewModelModule,
            cashInViewModelModule
        )
}
