/*
 * Wires the credit card feature trackers into Koin dependency injection. The caller builds a
 * TrackerModule with a ready CreditCardAnalytics instance and passes getModules() to Koin. Koin
 * then serves that instance and one shared instance of each tracker. Koin builds each tracker
 * lazily, the first time it is requested, and fills its constructor argument with get().
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.features.analysiscredit.tracker.AnalysisCreditTracker
import br.com.daldadex.iti.creditcard.features.analysisdetailement.tracker.AnalysisDatailementTracker
import br.com.daldadex.iti.creditcard.features.contractconditions.tracker.ContractConditionsTracker
import br.com.daldadex.iti.creditcard.features.denied.tracker.DeniedCreditTracker
import br.com.daldadex.iti.creditcard.features.framing.tracker.FramingIdsTracker
import br.com.daldadex.iti.creditcard.features.framing.tracker.FramingTracker
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.tracker.ChangeDueDayConfirmationTracker
import br.com.daldadex.iti.creditcard.features.invoice.dueday.chat.tracker.ChangeDueDayChatInformationTracker
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.tracker.ChangeDueDayImpossibilityTracker
import br.com.daldadex.iti.creditcard.features.invoice.overdue.tracker.InvoiceOverdueWarningTracker
import br.com.daldadex.iti.creditcard.features.invoicetimeline.tracker.InvoiceTimelineTracker
import br.com.daldadex.iti.creditcard.features.invoiceunavailableerror.tracker.InvoiceUnavailableErrorTracker
import br.com.daldadex.iti.creditcard.features.landingPageAdvantages.tracker.LandingPageAdvantagesTracker
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.tracker.PaymentTracker
import br.com.daldadex.iti.creditcard.features.reissue.tracker.ReissueTracker
import br.com.daldadex.iti.creditcard.features.taxesandfees.tracker.TaxesAndFeesTracker
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.tracker.TermsConditionsCreditTracker
import br.com.daldadex.iti.creditcard.features.textsinformation.tracker.TextsInformationTracker

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds the analytics instance supplied from outside, so the definition below can register that
 * exact object instead of Koin constructing a new one.
 */
class TrackerModule(
    private val creditCardAnalytics: CreditCardAnalytics
) {

    /**
     * Built once per TrackerModule instance when it is constructed, so every getModules() call
     * hands out this same Module object.
     */
    private val koinModule: Module = module {
        // The lambda returns the captured constructor argument, so each injection of this type
        // receives the caller's object.
        single { creditCardAnalytics }
        // Koin resolves each get() by the parameter type of the tracker's constructor; if no
        // definition for that type is loaded, the first request for the tracker throws instead of
        // building it.
        single { TaxesAndFeesTracker(get()) }
        single { InvoiceTimelineTracker(get()) }
        single { TextsInformationTracker(get()) }
        single { InvoiceOverdueWarningTracker(get()) }
        single { ReissueTracker(get()) }
        single { ChangeDueDayConfirmationTracker(get()) }
        single { FramingTracker(get()) }
        single { ChangeDueDayChatInformationTracker(get()) }
        single { AnalysisCreditTracker(get()) }
        single { ChangeDueDayImpossibilityTracker(get()) }
        single { InvoiceUnavailableErrorTracker(get()) }
        single { PaymentTracker(get()) }
        single { LandingPageAdvantagesTracker(get()) }
        single { TermsConditionsCreditTracker(get()) }
        single { FramingIdsTracker(get()) }
        single { ContractConditionsTracker(get()) }
        single { DeniedCreditTracker(get()) }
        single { AnalysisDatailementTracker(get()) }
    }

    /**
     * Returns a one-element list so callers can combine it with other module lists before loading
     * them into Koin.
     */
    fun getModules(): List<Module> = listOf(koinModule)
}
