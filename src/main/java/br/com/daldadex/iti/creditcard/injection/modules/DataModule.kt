/*
 * Registers as Koin singles the session provider and secure storage handed in by the app, plus one
 * remote-source implementation per feature bound to its data-layer interface. Each implementation
 * takes whatever get() finds for its constructor parameter's type, which comes from ApiModule, so
 * resolving one fails unless that module is loaded too. Each single is declared under the
 * interface in angle brackets. Because of this, asking for an Impl class by its own type finds
 * nothing in this module. The two local sources are anonymous objects that override nothing.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.common.provider.SessionProvider
import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleRemoteSource
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.contractconditions.data.ContractConditionsRemoteSource
import br.com.daldadex.iti.creditcard.features.contractconditions.remote.ContractConditionsRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.denied.data.DeniedRemoteSource
import br.com.daldadex.iti.creditcard.features.denied.remote.DeniedCreditRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.data.ChangeDueDayRemoteSource
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.ChangeDueDayRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.InvoicePaymentDataRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentTaxesAndFeesRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PixCodeRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.InvoicePaymentDataRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentTaxesAndFeesRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PixCodeRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.reissue.data.ReissuePasswordRemoteSource
import br.com.daldadex.iti.creditcard.features.reissue.remote.ReissuePasswordRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.data.TermsConditionsCreditRemoteSource
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.TermsConditionsCreditRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesLocalSource
import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesRemoteSource
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.TaxesAndFeesRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationLocalSource
import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationRemoteSource
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.TextsInformationRemoteSourceImpl
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's session and secure storage, and the remote sources of the shared repositories, each
 * over its service interface from ApiModule.
 */
class DataModule(
    private val sessionProvider: SessionProvider,
    private val securePrefs: SecureStorageContract
) {

    /**
     * Definitions are lazy, so none of these objects is built until first requested. A missing
     * service interface therefore shows up at that first request, not when this module is created.
     */
    private val module: Module = module {
        // The app's instances are registered as they are, so every get() of SessionProvider or
        // SecureStorageContract returns the very object passed to this constructor.
        single { sessionProvider }
        single { securePrefs }
        // get() takes its type from the Impl's constructor parameter, so each Impl receives
        // whatever single matches that parameter.
        single<ToggleRemoteSource> { ToggleRemoteSourceImpl(get()) }
        single<ChangeDueDayRemoteSource> { ChangeDueDayRemoteSourceImpl(get()) }
        single<ContractConditionsRemoteSource> { ContractConditionsRemoteSourceImpl(get()) }
        single<DeniedRemoteSource> { DeniedCreditRemoteSourceImpl(get()) }
        single<InvoicePaymentDataRemoteSource> { InvoicePaymentDataRemoteSourceImpl(get()) }
        single<PaymentRemoteSource> { PaymentRemoteSourceImpl(get()) }
        single<PaymentTaxesAndFeesRemoteSource> { PaymentTaxesAndFeesRemoteSourceImpl(get()) }
        single<PixCodeRemoteSource> { PixCodeRemoteSourceImpl(get()) }
        single<ReissuePasswordRemoteSource> { ReissuePasswordRemoteSourceImpl(get()) }
        single<TermsConditionsCreditRemoteSource> { TermsConditionsCreditRemoteSourceImpl(get()) }
        single<TextsInformationRemoteSource> { TextsInformationRemoteSourceImpl(get()) }
        single<TaxesAndFeesRemoteSource> { TaxesAndFeesRemoteSourceImpl(get()) }
        // Nothing is kept locally yet: the repositories get an empty local source.
        single<TaxesAndFeesLocalSource> { object : TaxesAndFeesLocalSource {} }
        // Like the line above, this anonymous object compiles only while its interface has no
        // abstract members. Adding one means writing an implementation here.
        single<TextsInformationLocalSource> { object : TextsInformationLocalSource {} }
    }

    /**
     * Returns a list so the caller can join it with the other modules' lists when starting Koin.
     */
    fun getModules(): List<Module> = listOf(module)
}
