/*
 * Builds a standalone Koin application for the sale pix feature and keeps it in koinApplication,
 * which SalePixKoinComponent reads. start must run before any component resolves a dependency,
 * since the component dereferences the field with !!. Each call builds fresh modules and replaces
 * the previous application. The data module creates three Retrofit services through
 * params.apiBuilder plus the preferences repository. The presentation module holds two view
 * models, three analytics tags and the routes, and exposes params' session provider and external
 * routes.
 */
package br.com.daldadex.iti.salepix.di

import br.com.daldadex.iti.salepix.SalePixSessionProvider
import br.com.daldadex.iti.salepix.analytics.error.SalePixErrorAnalyticsTag
import br.com.daldadex.iti.salepix.analytics.error.SalePixErrorAnalyticsTagImpl
import br.com.daldadex.iti.salepix.analytics.facetoface.review.SalePixFaceToFaceReviewAnalyticsTag
import br.com.daldadex.iti.salepix.analytics.facetoface.review.SalePixFaceToFaceReviewAnalyticsTagImpl
import br.com.daldadex.iti.salepix.analytics.online.walkthrough.SalePixWalkThroughAnalyticsTag
import br.com.daldadex.iti.salepix.analytics.online.walkthrough.SalePixWalkThroughAnalyticsTagImpl
import br.com.daldadex.iti.salepix.data.repositories.SalePixSharedPreferencesRepositoryImpl
import br.com.daldadex.iti.salepix.data.source.remote.PixKeyApi
import br.com.daldadex.iti.salepix.data.source.remote.SalePixApi
import br.com.daldadex.iti.salepix.data.source.remote.SalePixFaceToFaceApi
import br.com.daldadex.iti.salepix.di.modules.DomainModule
import br.com.daldadex.iti.salepix.di.modules.getRepositoryModules
import br.com.daldadex.iti.salepix.domain.repositories.SalePixSharedPreferencesRepository
import br.com.daldadex.iti.salepix.init.SalePixParams
import br.com.daldadex.iti.salepix.routes.SalePixExternalRoutes
import br.com.daldadex.iti.salepix.routes.SalePixRoutes
import br.com.daldadex.iti.salepix.routes.SalePixRoutesImpl
import br.com.daldadex.iti.salepix.ui.facetoface.saleflow.review.SalePixFaceToFaceReviewViewModel
import br.com.daldadex.iti.salepix.ui.online.walkthrough.SalePixWalkThroughViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin: the services from the app's api builder, DomainModule's use cases and
 * getRepositoryModules' repositories, and the screens' view models, analytics tags and routes.
 */
object SalePixKoinContext {

    /**
     * Null until start runs, and overwritten on every later start.
     */
    var koinApplication: KoinApplication? = null

    fun start(params: SalePixParams) {
        val dataModule = module {
            // Each single is created on first request and then reused within this Koin
            // application.
            single { params.apiBuilder.createService(SalePixApi::class) }
            single { params.apiBuilder.createService(SalePixFaceToFaceApi::class) }
            single { params.apiBuilder.createService(PixKeyApi::class) }
            // androidContext() returns the application registered at the start of the
            // koinApplication block below.
            single<SalePixSharedPreferencesRepository> { SalePixSharedPreferencesRepositoryImpl(androidContext()) }
        }
        val presentationModule = module {
            viewModel { SalePixWalkThroughViewModel(get(), get()) }
            // Dispatchers.IO is passed in as the view model's coroutine context. Both get() calls
            // resolve by the constructor's parameter types.
            viewModel { SalePixFaceToFaceReviewViewModel(Dispatchers.IO, get(), get()) }
            single<SalePixWalkThroughAnalyticsTag> { SalePixWalkThroughAnalyticsTagImpl(androidContext()) }
            single<SalePixFaceToFaceReviewAnalyticsTag> { SalePixFaceToFaceReviewAnalyticsTagImpl(androidContext()) }
            single<SalePixErrorAnalyticsTag> { SalePixErrorAnalyticsTagImpl(androidContext()) }
            // Objects from params are bound to their interfaces, so screens inject them like any
            // other dependency.
            single<SalePixSessionProvider> { params.sessionProvider }
            single<SalePixExternalRoutes> { params.externalRoutes }
            single<SalePixRoutes> { SalePixRoutesImpl() }
        }
        // koinApplication {} builds an isolated application and does not start the global Koin, so
        // only components that return this application's koin can see these definitions.
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(
                listOf(dataModule, presentationModule) + DomainModule().modules() + getRepositoryModules()
            )
        }
    }
}
