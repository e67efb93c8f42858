/*
 * Registers Koin definitions for the card feature's domain use cases. Each use case is built from
 * a repository resolved from the container, and most also take a coroutine dispatcher read from a
 * fresh DefaultDispatcherProvider. The definitions are grouped into private module values, and
 * getModules hands them over as one list for loading. A single definition is built lazily on first
 * request and then reused. The repositories are declared elsewhere and must be in a loaded module,
 * or the first get for that use case fails.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.common.toggle.domain.GetToggles
import br.com.daldadex.iti.creditcard.common.toggle.domain.ToggleRepository
import br.com.daldadex.iti.creditcard.features.analysiscredit.domain.repository.AnalysisCreditRepository
import br.com.daldadex.iti.creditcard.features.analysiscredit.domain.usecase.GetAnalysisCredit
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.AutomaticDebitCharonRepository
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.SetNotifyFlowAutomaticDebitMinimum
import br.com.daldadex.iti.creditcard.features.contractconditions.domain.ContractConditionsRepository
import br.com.daldadex.iti.creditcard.features.contractconditions.domain.usecase.GetHtmlFileUseCase
import br.com.daldadex.iti.creditcard.features.denied.domain.DeniedCreditRepository
import br.com.daldadex.iti.creditcard.features.denied.domain.usecase.GetDeniedCreditContent
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain.ChangeDueDayRepository
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain.usecase.PutChangeDueDay
import br.com.daldadex.iti.creditcard.features.invoicetimeline.domain.InvoiceTimelineRepository
import br.com.daldadex.iti.creditcard.features.invoicetimeline.domain.usecase.GetInvoiceTimelineUseCase
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.datasource.InvoiceTimelineDataSourceFactory
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentInputRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentTaxesAndFeesRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetBankSlip
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetInformationFees
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetInvoicePaymentData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetPixCode
import br.com.daldadex.iti.creditcard.features.reissue.domain.ReissuePasswordRepository
import br.com.daldadex.iti.creditcard.features.reissue.domain.usecase.ValidateReissuePassword
import br.com.daldadex.iti.creditcard.features.taxesandfees.domain.TaxesAndFeesRepository
import br.com.daldadex.iti.creditcard.features.taxesandfees.domain.usecase.GetTaxesAndFees
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.TermsConditionsCreditRepository
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.usecase.GetTermsConditionCredit
import br.com.daldadex.iti.creditcard.features.textsinformation.domain.TextsInformationRepository
import br.com.daldadex.iti.creditcard.features.textsinformation.domain.usecase.GetTextsInformation

import com.daldadex.iti.core.provider.DefaultDispatcherProvider

import org.koin.dsl.module

/**
 * The module objects belong to this instance, so each UseCasesModule creates its own set of
 * definitions, while repeated getModules calls on the same instance return the same module
 * objects.
 */
class UseCasesModule {

    private val taxesAndFeesModule = module {
            // The dispatcher is read once, when Koin first builds this single, and the use case
            // keeps it for as long as the container holds the instance.
            single { GetTaxesAndFees(get<TaxesAndFeesRepository>(), DefaultDispatcherProvider().dispatcher) }
            single { GetTextsInformation(get<TextsInformationRepository>(), DefaultDispatcherProvider().dispatcher) }
        }

    private val invoiceTimelineModule = module {
        // Unlike the other use cases here, this one receives only its repository and no
        // dispatcher.
        single { GetInvoiceTimelineUseCase(get<InvoiceTimelineRepository>()) }
        // As a factory, every request builds a new InvoiceTimelineDataSourceFactory, and the
        // untyped get() resolves whatever type its constructor parameter declares.
        factory { InvoiceTimelineDataSourceFactory(get()) }
    }

    private val toggleModule = module {
        // GetToggles is a single, so every screen that injects it reads toggles through the same
        // use case instance.
        single { GetToggles(get<ToggleRepository>(),DefaultDispatcherProvider().dispatcher ) }
    }

    private val reissueModule = module {
        single { ValidateReissuePassword(get<ReissuePasswordRepository>(), DefaultDispatcherProvider().dispatcher) }
    }

    private val analysisCreditModule = module {
        single { GetAnalysisCredit(get<AnalysisCreditRepository>(),DefaultDispatcherProvider().dispatcher ) }
    }

    private val changeDueDay = module {
        single { PutChangeDueDay(get<ChangeDueDayRepository>(),DefaultDispatcherProvider().dispatcher ) }
    }

    private val paymentInputModule = module {
        single { GetInvoicePaymentData(get<PaymentInputRepository>(),DefaultDispatcherProvider().dispatcher ) }
    }

    private val paymentFeesModule = module {
        single { GetInformationFees(get<PaymentTaxesAndFeesRepository>(),DefaultDispatcherProvider().dispatcher ) }
    }

    private val paymentBankSlipModule = module {
        // GetBankSlip and GetPixCode both resolve PaymentRepository, so they share whatever
        // instance that repository's definition supplies.
        single { GetBankSlip(get<PaymentRepository>(),DefaultDispatcherProvider().dispatcher ) }
    }

    private val paymentPixCodeModule = module {
        single { GetPixCode(get<PaymentRepository>(),DefaultDispatcherProvider().dispatcher ) }
    }

    private val termsConditionsCreditModule = module {
        single { GetTermsConditionCredit(get<TermsConditionsCreditRepository>(),DefaultDispatcherProvider().dispatcher ) }
    }

    private val automaticDebitConditionsModule = module {
        // Despite the module's name, this registers GetHtmlFileUseCase over
        // ContractConditionsRepository, and it is keyed by that type.
        single { GetHtmlFileUseCase(get<ContractConditionsRepository>(),DefaultDispatcherProvider().dispatcher ) }
    }
    private val deniedCredit = module {
        single { GetDeniedCreditContent(get<DeniedCreditRepository>(),DefaultDispatcherProvider().dispatcher) }
    }
    private val notifyFlowAutomaticDebit = module {
        // The repository is resolved by its declared type AutomaticDebitCharonRepository, so a
        // binding under any other type would not satisfy this get.
        single { SetNotifyFlowAutomaticDebitMinimum(get<AutomaticDebitCharonRepository>(),DefaultDispatcherProvider().dispatcher) }
    }

    /**
     * Only modules listed here get loaded, so a new private module has no effect until it is
     * added. The order carries no dependency meaning, because Koin resolves definitions at request
     * time rather than at load time.
     */
    fun getModules() = listOf(
        taxesAndFeesModule,
        invoiceTimelineModule,
        reissueModule,
        toggleModule,
        analysisCreditModule,
        changeDueDay,
        paymentInputModule,
        paymentFeesModule,
        paymentBankSlipModule,
        automaticDebitConditionsModule,
        paymentPixCodeModule,
        termsConditionsCreditModule,
        deniedCredit,
        notifyFlowAutomaticDebit
    )
}
