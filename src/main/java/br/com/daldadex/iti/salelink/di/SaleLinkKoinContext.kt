/*
 * Builds a Koin application private to the sale link feature instead of using a global one. start
 * must run before any SaleLinkKoinComponent resolves an object, because their getKoin reads
 * koinApplication with a non-null assertion. Service interfaces come from params.apiBuilder, the
 * session provider and external routes come from params as given, and the view models, analytics
 * tags and routes are created here. DomainModule and repositoryModuleProvider add their own
 * definitions to the same application, so get() in any module can resolve across all of them.
 */
package br.com.daldadex.iti.salelink.di

import br.com.daldadex.iti.salelink.SaleLinkSessionProvider
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseValueAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.error.SaleLinkErrorAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.error.SaleLinkErrorAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.installment.SaleLinkInstallmentAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.installment.SaleLinkInstallmentAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.mybusiness.MyBusinessRatesAndDeadlinesAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.mybusiness.MyBusinessRatesAndDeadlinesAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.review.SaleLinkReviewAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.review.SaleLinkReviewAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.review.bottomsheets.SaleLinkClientNameEditBottomSheetAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.review.bottomsheets.SaleLinkSaleNameEditBottomSheetAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.review.bottomsheets.SaleLinkUpdateFieldBottomSheetAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.review.contestation.SaleLinkContestationAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.review.contestation.SaleLinkContestationAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.review.values.SaleLinkDeliveryCostAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.review.values.SaleLinkDiscountAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.review.values.SaleLinkEditValueAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.success.SaleLinkSuccessAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.success.SaleLinkSuccessAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.success.details.SaleLinkSuccessDetailsAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.value.SaleLinkValueAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.value.SaleLinkValueAnalyticsTagImpl
import br.com.daldadex.iti.salelink.analytics.walkthrogh.SaleLinkWalkThroughAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.walkthrogh.SaleLinkWalkThroughAnalyticsTagImpl
import br.com.daldadex.iti.salelink.data.repositories.SaleLinkSharedPreferencesRepositoryImpl
import br.com.daldadex.iti.salelink.data.source.remote.MyBusinessApi
import br.com.daldadex.iti.salelink.data.source.remote.SaleLinkApi
import br.com.daldadex.iti.salelink.data.source.remote.SaleLinkEJ9Api
import br.com.daldadex.iti.salelink.di.modules.DomainModule
import br.com.daldadex.iti.salelink.di.modules.repositoryModuleProvider
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkSharedPreferencesRepository
import br.com.daldadex.iti.salelink.init.SaleLinkParams
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.routes.SaleLinkRoutes
import br.com.daldadex.iti.salelink.routes.SaleLinkRoutesImpl
import br.com.daldadex.iti.salelink.ui.error.SaleLinkManageError
import br.com.daldadex.iti.salelink.ui.mybusiness.MyBusinessRatesAndDeadlinesViewModel
import br.com.daldadex.iti.salelink.ui.saleflow.installment.SaleLinkInstallmentViewModel
import br.com.daldadex.iti.salelink.ui.saleflow.review.SaleLinkReviewViewModel
import br.com.daldadex.iti.salelink.ui.saleflow.value.SaleLinkValueViewModel
import br.com.daldadex.iti.salelink.ui.walkthrough.SaleLinkWalkThroughViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin: the services from the app's api builder, DomainModule's use cases and
 * repositoryModuleProvider's repositories, and the screens' view models, analytics tags and routes.
 */
object SaleLinkKoinContext {

    /**
     * Stays null until start runs; each later call to start replaces it with a new application.
     */
    var koinApplication: KoinApplication? = null

    /**
     * Every definition below captures params, so objects created later still use this call's api
     * builder, session provider, external routes and application.
     */
    fun start(params: SaleLinkParams) {
        // Declares one service instance per interface, built by the api builder the first time it
        // is requested, and the shared preferences repository.
        val dataModule = module {
            single { params.apiBuilder.createService(SaleLinkApi::class) }
            single { params.apiBuilder.createService(SaleLinkEJ9Api::class) }
            single { params.apiBuilder.createService(MyBusinessApi::class) }
            single<SaleLinkSharedPreferencesRepository> { SaleLinkSharedPreferencesRepositoryImpl(androidContext()) }
        }
        val presentationModule = module {
            // Each get() resolves by type within this application, so every unqualified type a
            // constructor asks for must have exactly one unqualified definition.
            viewModel { SaleLinkWalkThroughViewModel(get(), get()) }
            // The value, review, installment and business view models all receive Dispatchers.IO
            // as their dispatcher argument.
            viewModel { SaleLinkValueViewModel(Dispatchers.IO, get()) }
            viewModel { SaleLinkReviewViewModel(Dispatchers.IO, get(), get(), get(), get()) }
            viewModel { SaleLinkInstallmentViewModel(Dispatchers.IO, get(), get()) }
            viewModel { MyBusinessRatesAndDeadlinesViewModel(Dispatchers.IO, get()) }
            single<SaleLinkWalkThroughAnalyticsTag> { SaleLinkWalkThroughAnalyticsTagImpl(androidContext()) }
            single<SaleLinkValueAnalyticsTag> { SaleLinkValueAnalyticsTagImpl(androidContext()) }
            single<SaleLinkReviewAnalyticsTag> { SaleLinkReviewAnalyticsTagImpl(androidContext()) }
            // Two bindings share this interface and differ only by name ("SaleNameEditModal" and
            // "ClientNameEditModal"). A screen must request one of them with the same name string,
            // because an unqualified request has no matching definition.
            single<SaleLinkUpdateFieldBottomSheetAnalyticsTag>(named("SaleNameEditModal")) { SaleLinkSaleNameEditBottomSheetAnalyticsTagImpl(androidContext()) }
            single<SaleLinkUpdateFieldBottomSheetAnalyticsTag>(named("ClientNameEditModal")) { SaleLinkClientNameEditBottomSheetAnalyticsTagImpl(androidContext()) }
            single<SaleLinkInstallmentAnalyticsTag> { SaleLinkInstallmentAnalyticsTagImpl(androidContext()) }
            // This interface has three bindings, "SaleValueEditScreen", "SaleDeliveryCostScreen"
            // and "SaleDiscountScreen", one for each value screen. The name chosen decides which
            // screen's analytics implementation is returned.
            single<SaleLinkBaseValueAnalyticsTag>(named("SaleValueEditScreen")) { SaleLinkEditValueAnalyticsTagImpl(androidContext()) }
            single<SaleLinkBaseValueAnalyticsTag>(named("SaleDeliveryCostScreen")) { SaleLinkDeliveryCostAnalyticsTagImpl(androidContext()) }
            single<SaleLinkBaseValueAnalyticsTag>(named("SaleDiscountScreen")) { SaleLinkDiscountAnalyticsTagImpl(androidContext()) }
            single<SaleLinkContestationAnalyticsTag> { SaleLinkContestationAnalyticsTagImpl(androidContext()) }
            single<SaleLinkSuccessAnalyticsTag> { SaleLinkSuccessAnalyticsTagImpl(androidContext()) }
            // The success details tag is registered only under the name
            // "SaleSuccessDetailsScreen", so it must be requested with that qualifier.
            single<SaleLinkBaseAnalyticsTag>(named("SaleSuccessDetailsScreen")) { SaleLinkSuccessDetailsAnalyticsTagImpl(androidContext()) }
            single<SaleLinkErrorAnalyticsTag> { SaleLinkErrorAnalyticsTagImpl(androidContext()) }
            single<MyBusinessRatesAndDeadlinesAnalyticsTag> { MyBusinessRatesAndDeadlinesAnalyticsTagImpl(androidContext()) }
            single { SaleLinkManageError() }
            // Hands back the objects the host app supplied in params rather than creating new
            // ones.
            single<SaleLinkSessionProvider> { params.sessionProvider }
            single<SaleLinkExternalRoutes> { params.externalRoutes }
            single<SaleLinkRoutes> { SaleLinkRoutesImpl() }
        }
        koinApplication = koinApplication {
            // Sets the Android context first, so that androidContext() in the definitions resolves
            // to params.application.
            androidContext(params.application)
            // This feature's two modules come first, followed by DomainModule's modules and the
            // list from repositoryModuleProvider.
            modules(
                listOf(dataModule, presentationModule) + DomainModule().modules + repositoryModuleProvider()
            )
        }
    }
}
