/*
 * Registers the loan-origination screen ViewModels with Koin so each screen can get its own. Each
 * viewModel block is a factory that runs when an owner (an Activity or Fragment) first asks for
 * that type. The result stays in that owner's ViewModelStore, so a configuration change reuses it,
 * while another owner gets a new instance. The module holds no state of its own, and the other
 * loaded modules supply every constructor dependency.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.features.abandonedcart.viewmodel.LoanOriginationAbandonedCartViewModel
import br.com.daldadex.iti.feature.features.contract.viewmodel.LoanOriginationContractInfoViewModel
import br.com.daldadex.iti.feature.features.home.viewmodel.LoanOriginationHomeViewModel
import br.com.daldadex.iti.feature.features.home.viewmodel.LoanOriginationLoadingActivityViewModel
import br.com.daldadex.iti.feature.features.offer.viewmodel.LoanOriginationOfferLoadingViewModel
import br.com.daldadex.iti.feature.features.offer.viewmodel.LoanOriginationOfferViewModel
import br.com.daldadex.iti.feature.features.openloan.viewmodel.LoanOriginationOpenLoanLoadingViewModel
import br.com.daldadex.iti.feature.features.openloan.viewmodel.LoanOriginationOpenLoanViewModel
import br.com.daldadex.iti.feature.features.proposals.LoanOriginationFormalizeProposalViewModel
import br.com.daldadex.iti.feature.features.simulation.viewmodel.LoanOriginationSimulationSelectInstallmentViewModelImpl
import br.com.daldadex.iti.feature.features.simulation.viewmodel.LoanOriginationSimulationViewModel
import br.com.daldadex.iti.feature.features.smarthome.viewmodel.LoanOriginationTestDecisionViewModel
import br.com.daldadex.iti.feature.features.terms.viewmodel.LoanOriginationTermsLoadingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Built anew on each read: Koin loads a module instance into one application only, and
 * LoanKoinContext.initialize starts a new application each time it runs.
 *
 * Each get() is resolved by the parameter's declared type when the ViewModel is first requested,
 * so a dependency missing from the loaded modules fails on opening that screen, not when this
 * module loads.
 */
val viewModelModule get() = module {

    viewModel {
        LoanOriginationTermsLoadingViewModel(
            get()
        )
    }
    viewModel {
        LoanOriginationOpenLoanViewModel(
            get()
        )
    }


    viewModel {
        LoanOriginationOfferViewModel(
            get()
        )
    }

    // The five get() calls are matched to the constructor's parameters by position and resolved by
    // each parameter's type. Two parameters of the same type would therefore receive the same
    // definition.
    viewModel {
        LoanOriginationSimulationViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // This definition is bound to the concrete Impl class only, so a request made through a
    // supertype or interface finds no match here.
    viewModel {
        LoanOriginationSimulationSelectInstallmentViewModelImpl(
            get(),
            get()
        )
    }

    viewModel {
        LoanOriginationFormalizeProposalViewModel(
            get(),
            get()
        )
    }

    viewModel{
        LoanOriginationHomeViewModel(
            get()
        )
    }

    viewModel{
        LoanOriginationAbandonedCartViewModel(
            get()
        )
    }
    viewModel{
        LoanOriginationOpenLoanLoadingViewModel(
            get()
        )
    }

    // Both dependencies are looked up again each time a new owner triggers this factory. A single
    // or factory definition elsewhere decides whether that lookup returns a shared or a fresh
    // object.
    viewModel{
        LoanOriginationLoadingActivityViewModel(
            get(),
            get()
        )
    }

    viewModel {
        LoanOriginationOfferLoadingViewModel(
            get()
        )
    }

    viewModel {
        LoanOriginationContractInfoViewModel(
            get()
        )
    }

    viewModel{
        LoanOriginationTestDecisionViewModel(
            get()
        )
    }
}
