/*
 * Builds one Koin module of singles, one service interface per line, each made by the injected
 * ServiceApiBuilder from the class passed to create. The remote sources in DataModule get their
 * service interface from here through get(), so this module has to be loaded with that one.
 * getModules hands the module to whatever starts Koin.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleApi
import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.AnalysisCreditApi
import br.com.daldadex.iti.creditcard.features.contractconditions.remote.ContractConditionsApi
import br.com.daldadex.iti.creditcard.features.denied.remote.DeniedCreditApi
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.ChangeDueDayApi
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.InvoiceTimelineApi
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentApi
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentInputApi
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentPixCodeApi
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentTaxesAndFeesApi
import br.com.daldadex.iti.creditcard.features.reissue.remote.ReissuePasswordApi
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.TaxesAndFeesApi
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.TermsConditionsCreditApi
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.TextsInformationApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The service interfaces the shared repositories call, each built once by the app's
 * ServiceApiBuilder (the features with their own module build theirs there).
 */
class ApiModule(private val apiBuilder: ServiceApiBuilder) {

    /**
     * Each single is lazy: apiBuilder.create runs only on the first request for that type, and
     * later requests get the same instance. Each definition is keyed by the type create returns,
     * so a service class belongs here only once.
     */
    private val module: Module = module {
        single { apiBuilder.create(ToggleApi::class) }
        single { apiBuilder.create(ChangeDueDayApi::class) }
        single { apiBuilder.create(ContractConditionsApi::class) }
        single { apiBuilder.create(DeniedCreditApi::class) }
        single { apiBuilder.create(PaymentInputApi::class) }
        single { apiBuilder.create(PaymentApi::class) }
        single { apiBuilder.create(PaymentPixCodeApi::class) }
        single { apiBuilder.create(PaymentTaxesAndFeesApi::class) }
        single { apiBuilder.create(ReissuePasswordApi::class) }
        single { apiBuilder.create(TermsConditionsCreditApi::class) }
        single { apiBuilder.create(TextsInformationApi::class) }
        single { apiBuilder.create(AnalysisCreditApi::class) }
        single { apiBuilder.create(InvoiceTimelineApi::class) }
        single { apiBuilder.create(TaxesAndFeesApi::class) }
    }

    /**
     * Returns a list so the caller can join it with the other modules' lists when starting Koin.
     */
    fun getModules(): List<Module> = listOf(module)
}
