/*
 * Builds the after-sales feature's own Koin application from AfterSalesFeatureParams, kept apart
 * from any global Koin, so classes implementing AfterSalesComponent resolve only these
 * definitions. The host objects are registered first, then the services and repository, then the
 * use cases, view models and trackers, and each asks for its dependencies with get(). Calling
 * start again assigns a new application whose singles are new instances.
 */
package br.com.daldadex.iti.feature.di

import br.com.daldadex.iti.feature.data.AfterSalesApi
import br.com.daldadex.iti.feature.data.AfterSalesCloudApi
import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.data.AfterSalesRepositoryImpl
import br.com.daldadex.iti.feature.domain.usecase.GetStartupInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostEffectuateOverdueBankSlipUserCase
import br.com.daldadex.iti.feature.domain.usecase.PostOverdueUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostRealizeCancellationContractUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostSummaryContractManagementLoadingUseCase
import br.com.daldadex.iti.feature.domain.usecase.RetrieveForceHomeRefreshFlagUseCase
import br.com.daldadex.iti.feature.domain.usecase.SaveForceHomeRefreshFlagUseCase
import br.com.daldadex.iti.feature.domain.usecase.GetContractsPaymentUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostAnticipationOfInstallmentsUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostContractsPaymentUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostEffectuateAmortizationOfInstallmentsUseCase
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationOfInstallmentsTracker
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationOfInstallmentsViewModel
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitTracker
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitViewModel
import br.com.daldadex.iti.feature.ui.automaticDebit.accountselection.AfterSalesAccountSelectionTracker
import br.com.daldadex.iti.feature.ui.automaticDebit.accountselection.AfterSalesAccountSelectionViewModel
import br.com.daldadex.iti.feature.ui.automaticDebit.information.AfterSalesAutomaticDebitInformationViewModel
import br.com.daldadex.iti.feature.ui.cancellation.AfterSalesCancellationTracker
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementTracker
import br.com.daldadex.iti.feature.ui.openpayment.AfterSalesOpenPaymentTracker
import br.com.daldadex.iti.feature.ui.overdue.AfterSalesOverdueTracker
import br.com.daldadex.iti.feature.ui.paymentoptions.AfterSalesPaymentOptionsTracker
import br.com.daldadex.iti.feature.ui.scheduledPayment.AfterSalesScheduledPaymentTracker
import br.com.daldadex.iti.feature.ui.summarycontractmanagement.AfterSalesSummaryContractManagementTracker
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.AfterSalesSummaryContractManagementLoadingTracker
import br.com.daldadex.iti.feature.init.AfterSalesFeatureParams
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.routes.AfterSalesRoutesImpl
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipTracker
import br.com.daldadex.iti.feature.ui.cancellation.AfterSalesLoadingCancellationViewModel
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementViewModel
import br.com.daldadex.iti.feature.ui.overdue.AfterSalesOverdueSimulationViewModel
import br.com.daldadex.iti.feature.ui.paymentoptions.AfterSalesPaymentOptionsViewModel
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.AfterSalesSummaryContractManagementLoadingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The after-sales feature's own Koin app, started by AfterSalesFeature.initialize. */
internal object AfterSalesKoinContext {
    /**
     * Set only by start. AfterSalesComponent.getKoin reads it, and reading it before start throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var koinApp: KoinApplication

    /**
     * The module lambdas capture params, so dataModule and useCaseModule read params.apiBuilder
     * and params.application directly instead of asking Koin.
     */
    internal fun start(params: AfterSalesFeatureParams) {
        // Each single returns an object already held in params, which exposes it to get() under
        // the static type of that property. Koin matches that exact type, not its supertypes.
        val paramsModule = module {
            single { params.apiBuilder }
            single { params.afterSalesExternalConstants }
            single { params.afterSalesExternalRoutes }
            single { params.afterSalesAnalytics }
            single { params.afterSalesCrashlytics }
            single { params.consentLocation }
            single { params.afterSalesFeatureToggle }
            single { params.afterSalesSecureStorage }
            // The explicit type argument makes get<AfterSalesRoutes>() find this instance. Without
            // it, the instance would be registered only as AfterSalesRoutesImpl, and a constructor
            // asking for AfterSalesRoutes would fail to resolve.
            single<AfterSalesRoutes> { AfterSalesRoutesImpl() }
        }
        val dataModule = module {
            // The builder makes one object per interface class. As singles, these are built lazily
            // on first request and then shared for the life of koinApp.
            single { params.apiBuilder.create(AfterSalesApi::class) }
            single { params.apiBuilder.create(AfterSalesCloudApi::class) }
            // The two get() calls are filled by the types of the constructor's parameters, which
            // match the two services above. The single binding to AfterSalesRepository means one
            // repository instance is shared by every use case.
            single<AfterSalesRepository> { AfterSalesRepositoryImpl(params.application, get(), get()) }
        }
        // Use cases are factories, so each injection builds a new one, with its constructor
        // argument resolved from the definitions of this application.
        val useCaseModule = module {
            factory { PostSummaryContractManagementLoadingUseCase(get()) }
            factory { PostOverdueUseCase(get()) }
            factory { PostEffectuateOverdueBankSlipUserCase(get()) }
            factory { PostRealizeCancellationContractUseCase(get()) }
            factory { RetrieveForceHomeRefreshFlagUseCase(get()) }
            factory { SaveForceHomeRefreshFlagUseCase(get()) }
            factory { GetStartupInfoUseCase(get()) }
            factory { GetContractsPaymentUseCase(get()) }
            // Also takes the application straight from params rather than through Koin.
            factory { PostContractsPaymentUseCase(get(), params.application) }
            factory { PostAnticipationOfInstallmentsUseCase(get()) }
            factory { PostEffectuateAmortizationOfInstallmentsUseCase(get()) }
        }
        // viewModel definitions are handed out through Koin's ViewModel support. An instance is
        // kept in its owner's ViewModelStore and survives configuration changes, instead of being
        // rebuilt per injection.
        val viewModelModule = module {
            // Every get() here is resolved only when the ViewModel is first created. A missing
            // definition fails at that moment, not when start runs.
            viewModel { AfterSalesContractManagementViewModel(get(), get(), get()) }
            viewModel { AfterSalesPaymentOptionsViewModel(get()) }
            viewModel { AfterSalesSummaryContractManagementLoadingViewModel(get()) }
            viewModel { AfterSalesOverdueSimulationViewModel(get(), get()) }
            viewModel { AfterSalesLoadingCancellationViewModel(get()) }
            viewModel { AfterSalesAnticipationOfInstallmentsViewModel(get(), get()) }
            viewModel { AfterSalesAutomaticDebitViewModel(get(), get()) }
            viewModel { AfterSalesAutomaticDebitInformationViewModel(get(), get()) }
            viewModel { AfterSalesAccountSelectionViewModel() }
        }
        // Trackers are factories: each screen gets its own tracker, whose single constructor
        // argument is resolved by type from this application.
        val trackerModule = module {
            factory { AfterSalesAnticipationOfInstallmentsTracker(get()) }
            factory { AfterSalesAutomaticDebitTracker(get()) }
            factory { AfterSalesAccountSelectionTracker(get()) }
            factory { AfterSalesCancellationTracker(get()) }
            factory { AfterSalesContractManagementTracker(get()) }
            factory { AfterSalesOpenPaymentTracker(get()) }
            factory { AfterSalesOverdueTracker(get()) }
            factory { AfterSalesPaymentOptionsTracker(get()) }
            factory { AfterSalesScheduledPaymentTracker(get()) }
            factory { AfterSalesSummaryContractManagementTracker(get()) }
            factory { AfterSalesSummaryContractManagementLoadingTracker(get()) }
            factory { AfterSalesBankSlipTracker(get()) }
        }
        koinApp = koinApplication {
            // Registers the application so that definitions can resolve a Context or Application
            // with get().
            androidContext(params.application)
            // All five modules load together, so a definition in one module can get() one from any
            // other, whatever their order in the list.
            modules(listOf(paramsModule, dataModule, useCaseModule, viewModelModule, trackerModule))
        }
    }
}
