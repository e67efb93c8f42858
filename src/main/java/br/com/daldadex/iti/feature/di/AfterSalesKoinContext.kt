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
import br.com.daldadex.iti.feature.init.AfterSalesFeatureParams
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
    internal lateinit var koinApp: KoinApplication

    internal fun start(params: AfterSalesFeatureParams) {
        val paramsModule = module {
            single { params.apiBuilder }
            single { params.afterSalesExternalConstants }
            single { params.afterSalesExternalRoutes }
            single { params.afterSalesAnalytics }
            single { params.afterSalesCrashlytics }
            single { params.consentLocation }
            single { params.afterSalesFeatureToggle }
            single { params.afterSalesSecureStorage }
        }
        val dataModule = module {
            single { params.apiBuilder.create(AfterSalesApi::class) }
            single { params.apiBuilder.create(AfterSalesCloudApi::class) }
            single<AfterSalesRepository> { AfterSalesRepositoryImpl(params.application, get(), get()) }
        }
        val useCaseModule = module {
            factory { PostSummaryContractManagementLoadingUseCase(get()) }
            factory { PostOverdueUseCase(get()) }
            factory { PostEffectuateOverdueBankSlipUserCase(get()) }
            factory { PostRealizeCancellationContractUseCase(get()) }
            factory { RetrieveForceHomeRefreshFlagUseCase(get()) }
            factory { SaveForceHomeRefreshFlagUseCase(get()) }
            factory { GetStartupInfoUseCase(get()) }
        }
        val viewModelModule = module {
            viewModel { AfterSalesContractManagementViewModel(get(), get(), get()) }
            viewModel { AfterSalesPaymentOptionsViewModel(get()) }
            viewModel { AfterSalesSummaryContractManagementLoadingViewModel(get()) }
            viewModel { AfterSalesOverdueSimulationViewModel(get(), get()) }
            viewModel { AfterSalesLoadingCancellationViewModel(get()) }
        }
        koinApp = koinApplication {
            androidContext(params.application)
            modules(listOf(paramsModule, dataModule, useCaseModule, viewModelModule))
        }
    }
}
