/*
 * Builds the bill-payment hub's own Koin application. Routes, the deeplink helper, the tracker and
 * the Caronte data source are singletons, and the insight view model is registered, together with
 * the mapper and repository modules.
 */
package br.com.daldadex.iti.hubbillpayment.di

import br.com.daldadex.iti.hubbillpayment.data.api.HubBillPaymentApi
import br.com.daldadex.iti.hubbillpayment.data.source.CaronteDataSource
import br.com.daldadex.iti.hubbillpayment.di.modules.MapperModule
import br.com.daldadex.iti.hubbillpayment.di.modules.RepositoryModule
import br.com.daldadex.iti.hubbillpayment.init.HubBillPaymentsFeatureParams
import br.com.daldadex.iti.hubbillpayment.presentation.hub.insight.HubInsightViewModel
import br.com.daldadex.iti.hubbillpayment.routes.Deeplink
import br.com.daldadex.iti.hubbillpayment.tracker.HubTracker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object HubBillPaymentsKoinContext {
    lateinit var koinApp: KoinApplication
        private set

    /**
     * Each call replaces koinApp; reading it before the first call throws.
     */
    fun start(params: HubBillPaymentsFeatureParams) {
        val featureModule = module {
            single { params.externalRoutes }
            single { Deeplink() }
            single { HubTracker() }
            // The API service is created inside this singleton, so only on first resolve, and
            // wrapped straight into CaronteDataSource; HubBillPaymentApi itself is not registered.
            single { CaronteDataSource(params.apiBuilder.createService(HubBillPaymentApi::class)) }
            viewModel { HubInsightViewModel(get(), get()) }
        }
        koinApp = koinApplication {
            androidContext(params.application)
            modules(listOf(featureModule) + MapperModule().getModules() + RepositoryModule().getModules())
        }
    }
}
