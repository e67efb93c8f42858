/*
 * Creates the loan origination feature's isolated Koin application from the objects the host
 * passes to initialize. They are registered as singles, and the data, use case and view model
 * modules are added after them. LoanKoinComponent resolves through koinApp, so initialize has to
 * run before any injection.
 */
package br.com.daldadex.iti.feature.di

import android.app.Application
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent
import br.com.daldadex.iti.feature.di.modules.loanOriginationDataModule
import br.com.daldadex.iti.feature.di.modules.loanOriginationUseCaseModule
import br.com.daldadex.iti.feature.di.modules.viewModelModule
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The loan origination feature's own Koin app, started by LoanOriginationFeature.initialize. */
internal object LoanKoinContext {
    internal lateinit var koinApp: KoinApplication

    internal fun initialize(
        application: Application,
        apiBuilder: ServiceApiBuilder,
        externalRoutes: LoanOriginationExternalRoutes,
        analytics: LoanOriginationAnalytics,
        consent: LoanOriginationConsent,
        session: LoanOriginationSession
    ) {
        // Each single returns the argument passed in, making it available through get() by its
        // parameter type, for example get<LoanOriginationSession>().
        val paramsModule = module {
            single { apiBuilder }
            single { externalRoutes }
            single { analytics }
            single { consent }
            single { session }
        }
        koinApp = koinApplication {
            androidContext(application)
            // The data and use case modules come from functions that build new Module objects on
            // each call, while viewModelModule is a value used as it is.
            modules(listOf(paramsModule, loanOriginationDataModule(), loanOriginationUseCaseModule(), viewModelModule))
        }
    }
}
