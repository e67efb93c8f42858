/*
 * Builds a Koin module of view model definitions for the card setup screens. Each get() resolves a
 * constructor argument by type from definitions in other loaded modules. If one is missing, Koin
 * fails when that view model is first created.
 */
package br.com.daldadex.iti.multiplecardsetup.di.module

import br.com.daldadex.iti.multiplecard.presentation.address.viewmodel.CardAddressViewModel
import br.com.daldadex.iti.multiplecard.presentation.advantages.viewmodel.CardAdvantagesViewModel
import br.com.daldadex.iti.multiplecard.presentation.password.confirm.viewmodel.ConfirmPasswordViewModel
import br.com.daldadex.iti.multiplecard.presentation.password.create.viewmodel.CreatePasswordViewModel
import br.com.daldadex.iti.multiplecardsetup.presentation.password.viewmodel.SetupConfirmPasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun providePresentationModule() = module {
    // viewModel scopes each instance to the Android view model lifecycle instead of sharing one
    // singleton.
    viewModel {
        CardAdvantagesViewModel(get())
    }
    viewModel {
        CreatePasswordViewModel(get())
    }
    viewModel {
        ConfirmPasswordViewModel(get(), get(), get(), get())
    }
    viewModel {
        CardAddressViewModel(get(), get())
    }
    viewModel {
        SetupConfirmPasswordViewModel(get(), get(), get(), get())
    }
}
