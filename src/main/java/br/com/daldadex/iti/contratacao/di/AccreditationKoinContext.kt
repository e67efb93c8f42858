/*
 * Builds a Koin application that belongs to the accreditation feature alone, and its screens
 * resolve objects from it through AccreditationKoinComponent. The host must call initialize before
 * koin is read. Each call closes any earlier application and builds a new one from the host's
 * Application, API builder, session provider, toggles, preferences and routes. Three modules are
 * loaded: host objects with the API, repositories and analytics; use-case factories; and view
 * models. Some view models also get booleans read from the feature toggles each time one is
 * created.
 */
package br.com.daldadex.iti.contratacao.di

import android.app.Application
import android.content.SharedPreferences
import br.com.daldadex.iti.contratacao.AccreditationSessionProvider
import br.com.daldadex.iti.contratacao.data.AccreditationCacheLocalRepositoryImpl
import br.com.daldadex.iti.contratacao.data.AccreditationRepositoryImpl
import br.com.daldadex.iti.contratacao.data.remote.AccreditationApi
import br.com.daldadex.iti.contratacao.domain.AccreditationCacheLocalRepository
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import br.com.daldadex.iti.contratacao.domain.usecase.CancelOrderUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.CancelTechnologyUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchCancelOptionsUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.ConsultAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchAccreditationOfferUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchAccreditationSoldWonDetailsUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchAccreditationStatusOrderUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchBannerUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchCancellationDetailsUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchClientSituationUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchInstallmentsUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchMenuCardSaleUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchMerchantOrdersUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchModalMachineOfferUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchOrderDetailsUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchSessionDataUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchShippingAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchWebProposalUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.LoadPromoCodeUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.RedirectToWayOutUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.RequestAdditionalTerminalUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.SendAccreditationProposalUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.FetchAccreditationFlowCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.FetchAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.FetchLastScreenCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.FetchTopAndLinkOfferUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveAccreditationFlowCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveInstallmentsCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveLastScreenCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SavePaymentMethodCacheUseCase
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.presentation.features.accreditation.AccreditationMainViewModel
import br.com.daldadex.iti.contratacao.presentation.features.address.AccreditationAddressViewModel
import br.com.daldadex.iti.contratacao.presentation.features.address.AccreditationChangeAddressViewModel
import br.com.daldadex.iti.contratacao.presentation.features.cancellationdetail.HubCancellationDetailViewModel
import br.com.daldadex.iti.contratacao.presentation.features.cardsale.AccreditationCardSaleViewModel
import br.com.daldadex.iti.contratacao.presentation.features.installment.AccreditationInstallmentViewModel
import br.com.daldadex.iti.contratacao.presentation.features.myorders.AccreditationMyOrdersViewModel
import br.com.daldadex.iti.contratacao.presentation.features.offer.AccreditationOfferViewModel
import br.com.daldadex.iti.contratacao.presentation.features.orderdetail.AccreditationOrderDetailViewModel
import br.com.daldadex.iti.contratacao.presentation.features.orderdetails.HubOrderDetailsViewModel
import br.com.daldadex.iti.contratacao.presentation.features.orderrequested.OrderRequestedViewModel
import br.com.daldadex.iti.contratacao.presentation.features.orders.HubOrdersViewModel
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.AccreditationProposalViewModel
import br.com.daldadex.iti.contratacao.presentation.features.resumecancel.AccreditationResumeCancelViewModel
import br.com.daldadex.iti.contratacao.presentation.features.resumecancel.HubResumeCancelViewModel
import br.com.daldadex.iti.contratacao.presentation.features.orderrequested.PixPendingViewModel
import br.com.daldadex.iti.contratacao.presentation.features.resumepayment.AccreditationResumePaymentViewModel
import br.com.daldadex.iti.contratacao.presentation.features.soldwondetails.AccreditationSoldWonDetailsViewModel
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The accreditation feature's own Koin, started once by AccreditationFeature.initialize. */
object AccreditationKoinContext {

    /**
     * Toggle keys. When isFeatureEnabled reports a key as on, the matching view model argument is
     * true, meaning that feature is disabled.
     */
    const val ACCREDITATION_REQUEST_DISABLED = "feat_accreditation_request_disabled"
    const val ACCREDITATION_OFFER_MACHINE_DISABLED = "feat_accreditation_offer_machine_disabled"
    const val CANCEL_ACCREDITATION_DISABLED = "feat_accreditation_cancel_disabled"

    /**
     * Null until initialize runs. Each initialize replaces it.
     */
    private var koinApplication: KoinApplication? = null

    /**
     * Reads go through the current application on every access, so after a second initialize
     * callers get the new Koin. Reading it before initialize throws IllegalStateException with
     * this message.
     */
    val koin: Koin
        get() = checkNotNull(koinApplication) { "AccreditationFeature.initialize was not called" }.koin

    /**
     * Every argument is captured by the definitions below. A host that needs other preferences,
     * routes or toggles must call this again.
     */
    fun initialize(
        app: Application,
        apiBuilder: ServiceApiBuilder,
        sessionProvider: AccreditationSessionProvider,
        toggleRepository: FeatureToggleRepository,
        sharedPreferences: SharedPreferences,
        externalRoutes: AccreditationExternalRoutes
    ) {
        // On the first call this is null and nothing happens. On a repeat call the old application
        // is closed before it is replaced, so its definitions and singletons are not left open
        // beside the new ones.
        koinApplication?.close()
        koinApplication = koinApplication {
            // Registers the Application as the Android context, which androidContext() in the
            // analytics definition depends on.
            androidContext(app)
            modules(
                module {
                    // Wraps the host's own instance, so every get() of this type returns that same
                    // object.
                    single { sessionProvider }
                    single { toggleRepository }
                    single { externalRoutes }
                    // A factory, so each injection gets a new ItauAnalytics built on the
                    // registered context.
                    factory { ItauAnalytics(androidContext()) }
                    // Created on first request, not at initialize, and then reused for the life of
                    // this application.
                    single { apiBuilder.createService(AccreditationApi::class) }
                    // Both constructor arguments are resolved by type from this same Koin.
                    single<AccreditationRepository> { AccreditationRepositoryImpl(get(), get()) }
                    // The account id is read when the repository is first requested and then kept.
                    // Data is cached for that account until initialize builds a new application.
                    single<AccreditationCacheLocalRepository> {
                        AccreditationCacheLocalRepositoryImpl(sharedPreferences, sessionProvider.getAccountId())
                    }
                },
                useCases,
                viewModels(toggleRepository)
            )
        }
    }

    /**
     * A property, so this one module is shared by every initialize call. Each entry is a factory,
     * so every injection gets a fresh use case. Its constructor argument is resolved by type: the
     * repository use cases take AccreditationRepository and the local ones take
     * AccreditationCacheLocalRepository.
     */
    private val useCases = module {
        factory { FetchClientSituationUseCase(get()) }
        factory { FetchWebProposalUseCase(get()) }
        factory { RedirectToWayOutUseCase(get()) }
        factory { FetchAccreditationOfferUseCase(get()) }
        factory { FetchBannerUseCase(get()) }
        factory { FetchModalMachineOfferUseCase(get()) }
        factory { FetchTopAndLinkOfferUseCase(get()) }
        factory { FetchAccreditationSoldWonDetailsUseCase(get()) }
        factory { LoadPromoCodeUseCase(get()) }
        factory { FetchInstallmentsUseCase(get()) }
        factory { FetchShippingAddressUseCase(get()) }
        factory { ConsultAddressUseCase(get()) }
        factory { SendAccreditationProposalUseCase(get()) }
        factory { RequestAdditionalTerminalUseCase(get()) }
        factory { FetchMenuCardSaleUseCase(get()) }
        factory { FetchMerchantOrdersUseCase(get()) }
        factory { FetchAccreditationStatusOrderUseCase(get()) }
        factory { FetchOrderDetailsUseCase(get()) }
        factory { FetchCancellationDetailsUseCase(get()) }
        factory { CancelOrderUseCase(get()) }
        factory { FetchCancelOptionsUseCase(get()) }
        factory { CancelTechnologyUseCase(get()) }
        // Needs nothing from Koin, because it reads the SessionHelper object directly.
        factory { FetchSessionDataUseCase() }
        factory { SaveAddressUseCase(get()) }
        factory { FetchAddressUseCase(get()) }
        factory { SaveLastScreenCacheUseCase(get()) }
        factory { FetchLastScreenCacheUseCase(get()) }
        factory { SaveAccreditationFlowCacheUseCase(get()) }
        factory { FetchAccreditationFlowCacheUseCase(get()) }
        factory { SaveInstallmentsCacheUseCase(get()) }
        factory { SavePaymentMethodCacheUseCase(get()) }
    }

    /**
     * Rebuilt at each initialize around the toggles passed in.
     */
    private fun viewModels(toggles: FeatureToggleRepository) = module {
        // These lambdas are called inside the viewModel definitions, so a toggle is read each time
        // a view model is created, not once at initialize. For example, after a toggle changes,
        // the next screen opened sees the new value.
        val requestDisabled = { toggles.isFeatureEnabled(ACCREDITATION_REQUEST_DISABLED) }
        val offerMachineDisabled = { toggles.isFeatureEnabled(ACCREDITATION_OFFER_MACHINE_DISABLED) }
        val cancelDisabled = { toggles.isFeatureEnabled(CANCEL_ACCREDITATION_DISABLED) }
        // The two booleans are positional and of the same type, so swapping requestDisabled and
        // offerMachineDisabled would still compile but invert their meaning.
        viewModel {
            AccreditationMainViewModel(
                get(), get(), get(), requestDisabled(), offerMachineDisabled(), get(), get(), get()
            )
        }
        // All four arguments are resolved by type. Resolution fails when the view model is created
        // if a type has no definition here.
        viewModel { AccreditationAddressViewModel(get(), get(), get(), get()) }
        viewModel { AccreditationChangeAddressViewModel(get(), get()) }
        viewModel { HubCancellationDetailViewModel(get()) }
        // Arguments go in the order cancelDisabled, then offerMachineDisabled. The two
        // order-detail view models below use the same order.
        viewModel { AccreditationCardSaleViewModel(get(), cancelDisabled(), offerMachineDisabled()) }
        viewModel { AccreditationInstallmentViewModel(get(), get(), get()) }
        viewModel { AccreditationMyOrdersViewModel(get()) }
        viewModel { AccreditationOfferViewModel(get(), get(), get(), get(), get()) }
        // Same toggle order as the card sale view model.
        viewModel { AccreditationOrderDetailViewModel(get(), cancelDisabled(), offerMachineDisabled()) }
        // Same toggle order as the card sale view model.
        viewModel { HubOrderDetailsViewModel(get(), cancelDisabled(), offerMachineDisabled()) }
        viewModel { OrderRequestedViewModel(get(), get(), get()) }
        // Built the same way as OrderRequestedViewModel, with three arguments resolved by type.
        viewModel { PixPendingViewModel(get(), get(), get()) }
        // Eleven arguments, each resolved by type from the three modules. A missing definition
        // fails only when this screen's view model is first created.
        viewModel {
            AccreditationResumePaymentViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        viewModel { AccreditationSoldWonDetailsViewModel(get()) }
        viewModel { HubOrdersViewModel(get()) }
        // Its two arguments come from this Koin by type.
        viewModel { AccreditationProposalViewModel(get(), get()) }
        viewModel { AccreditationResumeCancelViewModel(get(), get()) }
        viewModel { HubResumeCancelViewModel(get()) }
    }
}
