/*
 * Registers the reinsertion screens' view models with Koin so callers can get them by type. Each
 * entry is a factory whose get() calls pull constructor arguments from other loaded Koin
 * definitions only when a view model is requested.
 */
package br.com.daldadex.iti.reinsertion.di.modules

import br.com.daldadex.iti.reinsertion.ui.agreementsummary.AgreementSummaryViewModel
import br.com.daldadex.iti.reinsertion.ui.createrenegotiation.CreateRenegotiationViewModel
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqListViewModel
import br.com.daldadex.iti.reinsertion.ui.followup.ReinsertionFollowUpViewModel
import br.com.daldadex.iti.reinsertion.ui.getfund.GetFundLoadingViewModel
import br.com.daldadex.iti.reinsertion.ui.getproposaldetails.GetProposalDetailsLoadingViewModel
import br.com.daldadex.iti.reinsertion.ui.getproposals.GetProposalsLoadingViewModel
import br.com.daldadex.iti.reinsertion.ui.getrenegotiations.GetRenegotiationsLoadingViewModel
import br.com.daldadex.iti.reinsertion.ui.offers.RenegotiationOffersViewModel
import br.com.daldadex.iti.reinsertion.ui.screening.RenegotiationScreeningViewModel
import br.com.daldadex.iti.reinsertion.ui.selectinstallments.SelectInstallmentsViewModel
import br.com.daldadex.iti.reinsertion.ui.selectpaymentdate.SelectPaymentDateViewModel
import br.com.daldadex.iti.reinsertion.ui.selectpromises.SelectPromisesViewModel
import br.com.daldadex.iti.reinsertion.ui.simulation.SimulationViewModel
import br.com.daldadex.iti.reinsertion.ui.termsandconditions.TermsAndConditionsViewModel
import org.koin.dsl.module

class ViewModelModule {

    /**
     * Built once per ViewModelModule instance. The lambda only records definitions, so no view
     * model is constructed until something asks for one.
     */
    private val module = module {
        // A factory returns a new instance on every request, so screens never share view model
        // state through Koin. Each get() is matched to the parameter's type, and a missing
        // definition fails when the view model is requested, not when this module is built.
        factory {
            GetRenegotiationsLoadingViewModel(
                useCase = get(),
                firstAccessUseCase = get()
            )
        }
        factory { FaqListViewModel(useCase = get()) }
        // These two take no arguments, so they resolve without any other definition.
        factory { SelectInstallmentsViewModel() }
        factory { SelectPaymentDateViewModel() }
        factory { TermsAndConditionsViewModel(createPDFFileUseCase = get(), provider = get()) }
        factory { ReinsertionFollowUpViewModel(provider = get()) }
        factory { CreateRenegotiationViewModel(useCase = get(), provider = get()) }
        factory { SelectPromisesViewModel(renegotiationProvider = get()) }
        factory { GetFundLoadingViewModel(getDebtsUseCase = get(), renegotiationProvider = get()) }
        factory { RenegotiationOffersViewModel(provider = get()) }
        factory { GetProposalDetailsLoadingViewModel(useCase = get(), provider = get()) }
        factory { AgreementSummaryViewModel(provider = get()) }
        factory { GetProposalsLoadingViewModel(useCase = get(), provider = get()) }
        factory { SimulationViewModel(provider = get()) }
        factory { RenegotiationScreeningViewModel(provider = get()) }
    }

    /**
     * Wrapped in a list so it can be passed where Koin expects a list of modules.
     */
    fun getModules() = listOf(module)
}
