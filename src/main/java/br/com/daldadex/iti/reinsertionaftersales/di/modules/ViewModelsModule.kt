/*
 * Declares a Koin module that builds the five screen view models, each from dependencies resolved
 * by type when requested, and returns it in a list for loading into the container.
 */
package br.com.daldadex.iti.reinsertionaftersales.di.modules

import br.com.daldadex.iti.reinsertionaftersales.ui.agreementdetails.AgreementDetailsViewModel
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup.AgreementsFollowUpViewModel
import br.com.daldadex.iti.reinsertionaftersales.ui.getagreement.GetAgreementViewModel
import br.com.daldadex.iti.reinsertionaftersales.ui.getbanksliploading.GetBankSlipLoadingViewModel
import br.com.daldadex.iti.reinsertionaftersales.ui.installmentdetails.AgreementInstallmentDetailsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class ViewModelsModule {
    private val viewModelModule = module {
        // factory builds a new view model on each request, unlike the use cases, which are shared
        // as single instances.
        factory { GetAgreementViewModel(get()) }
        factory { AgreementDetailsViewModel(get()) }
        factory { AgreementsFollowUpViewModel(get()) }
        factory { AgreementInstallmentDetailsViewModel(get()) }
        // Takes two constructor dependencies, each found by its parameter type.
        factory { GetBankSlipLoadingViewModel(get(), get()) }
    }

    fun getModules(): List<Module> = listOf(viewModelModule)
}
