/*
 * Declares how Koin builds the view models of the setup screens and hands them out as a list to
 * whoever starts Koin. Each viewModel block is a factory that Koin runs when a screen asks for
 * that view model. Each get() takes its type from the constructor parameter it fills and resolves
 * it from the loaded definitions. Those dependencies must come from other modules loaded alongside
 * this one, or creation fails at runtime.
 */
package br.com.daldadex.iti.setup.di.modules

import br.com.daldadex.iti.setup.presentation.accountcard.common.VirtualCardViewModel
import br.com.daldadex.iti.setup.presentation.accountcard.menu.MenuAccountCardViewModel
import br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.confirm.ConfirmRequestViewModel
import br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.create.ValidatePasswordViewModel
import br.com.daldadex.iti.setup.presentation.carousel.CarouselViewModel
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.BankSlipViewModel
import br.com.daldadex.iti.setup.presentation.hubcashin.menu.MenuHubCashInViewModel
import br.com.daldadex.iti.setup.presentation.hubcashin.pix.PutMoneyPixHubCashInViewModel
import br.com.daldadex.iti.setup.presentation.menu.MenuViewModel
import br.com.daldadex.iti.setup.presentation.pix.menu.MenuPixViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class SetupViewModelModule {

    /**
     * Built once per SetupViewModelModule instance, but nothing is registered until the list from
     * getModules reaches Koin.
     */
    private val module = module {

        viewModel {
            PutMoneyPixHubCashInViewModel(
                get(),
                get(),
                get()
            )
        }

        viewModel {
            BankSlipViewModel(
                get(),
                get(),
                get()
            )
        }

        viewModel {
            MenuHubCashInViewModel(
                get(),
                get()
            )
        }

        viewModel {
            ValidatePasswordViewModel(get())
        }

        viewModel {
            ConfirmRequestViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            VirtualCardViewModel(
                get(),
                get()
            )
        }

        viewModel {
            MenuAccountCardViewModel(
                get(),
                get()
            )
        }

        viewModel {
            // Takes no arguments, so this factory depends on no other module.
            CarouselViewModel()
        }

        viewModel {
            MenuViewModel()
        }

        viewModel {
            MenuPixViewModel(
                get(),
                get()
            )
        }
    }

    /**
     * Returns a one-element list so callers can join it with other module lists before starting
     * Koin.
     */
    fun getModules() = listOf(module)
}
