/*
 * Registers fourteen view model factories with Koin so that screens can obtain their view models
 * with constructor dependencies already supplied. Each viewModel block is a factory lambda that
 * runs only when its view model is requested. Inside it, every get() looks up a use case or
 * data-source factory by the parameter's declared type, from any loaded Koin module. getModules
 * exposes the single module built here as a list, ready to be combined with other modules.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.viewmodel.AnalysisCreditViewModel
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitSetupCardViewModel
import br.com.daldadex.iti.creditcard.features.contractconditions.presentation.ContractConditionsViewModel
import br.com.daldadex.iti.creditcard.features.denied.presentation.viewmodel.DeniedCreditViewModel
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.ChangeDueDayAutoServiceViewModel
import br.com.daldadex.iti.creditcard.features.invoicetimeline.presentation.InvoiceTimelineViewModel
import br.com.daldadex.iti.creditcard.features.landingPageAdvantages.presentation.viewmodel.LandingPageAdvantagesViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentChooseMethodViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentInputViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentTaxesAndFeesViewModel
import br.com.daldadex.iti.creditcard.features.reissue.presentation.ReissuePasswordViewModel
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.TaxesAndFeesViewModel
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.viewmodel.TermsConditionsCreditViewModel
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.TextsInformationViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class ViewModelsModule {

    /**
     * This is built once per ViewModelsModule instance when that instance is constructed; it holds
     * only definitions, so no view model is created here.
     */
    private val viewModelModule = module {
        viewModel {
            // Each get() is resolved when this factory runs, so a missing definition surfaces as a
            // Koin error the first time this view model is requested, not when the module is
            // loaded.
            TaxesAndFeesViewModel(
                getTaxesAndFees = get()
            )
        }
        viewModel {
            // This view model takes no dependencies, so its factory just calls the constructor.
            LandingPageAdvantagesViewModel()
        }
        viewModel {
            TextsInformationViewModel(
                getTextsInformation = get()
            )
        }
        viewModel {
            InvoiceTimelineViewModel(
                invoiceTimelineDataSourceFactory = get(),
            )
        }
        viewModel {
            ReissuePasswordViewModel(
                validateReissuePassword = get()
            )
        }
        viewModel {
            AnalysisCreditViewModel(
                getAnalysisCredit = get()
            )
        }
        viewModel {
            ChangeDueDayAutoServiceViewModel(
                putChangeDueDay = get(),
            )
        }
        viewModel {
            // Koin resolves each get() by its parameter's type, while the named arguments only fix
            // which constructor parameter receives which instance.
            PaymentInputViewModel(
                getInvoicePaymentData = get(),
                getTogglesUseCase = get()
            )
        }
        viewModel {
            PaymentChooseMethodViewModel(
                getBankSlip = get(),
                getPixCode = get()
            )
        }
        viewModel {
            PaymentTaxesAndFeesViewModel(
                getInformationFees = get()
            )
        }
        viewModel {
            TermsConditionsCreditViewModel(
                getTermsConditionCredit = get()
            )
        }
        viewModel {
            AutomaticDebitSetupCardViewModel(
                enableAutomaticDebitUC = get(),
                setNotifyFlowAutomaticDebitMinimumUC = get()
            )
        }
        viewModel {
            ContractConditionsViewModel(
                getHtmlFileUseCase = get()
            )
        }
        viewModel {
            DeniedCreditViewModel(
                getDeniedCreditContent = get()
            )
        }
    }

    /**
     * Each call returns a new list that wraps the same module object.
     */
    fun getModules(): List<Module> {
        return listOf(viewModelModule)
    }
}
