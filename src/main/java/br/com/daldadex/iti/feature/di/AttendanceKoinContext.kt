/*
 * Starts the attendance feature's isolated Koin application from AttendanceParams. It combines the
 * host providers as singles, the repository and data-source use case, and the screen objects with
 * the api, config and analytics modules built from params. AttendanceKoinComponent reads koinApp,
 * so start has to run before any injection.
 */
package br.com.daldadex.iti.feature.di

import br.com.daldadex.iti.feature.data.offline.AttendanceOfflineDataImpl
import br.com.daldadex.iti.feature.data.repository.AttendanceRepository
import br.com.daldadex.iti.feature.data.usecase.AttendanceDataSourceUseCase
import br.com.daldadex.iti.feature.di.modules.AttendanceAnalyticsModule
import br.com.daldadex.iti.feature.di.modules.AttendanceApiModule
import br.com.daldadex.iti.feature.di.modules.AttendanceConfigModule
import br.com.daldadex.iti.feature.init.AttendanceParams
import br.com.daldadex.iti.feature.ui.dialog.NegativeFeedbackBottomSheetDialog
import br.com.daldadex.iti.feature.ui.viewmodel.AttendanceViewModel
import br.com.daldadex.iti.feature.ui.viewmodel.ChatMessengerViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The attendance feature's own Koin instance, started by AttendanceInitializer.initialize. */
internal object AttendanceKoinContext {
    lateinit var koinApp: KoinApplication

    fun start(params: AttendanceParams) {
        // Host providers, each exposed to get() by the static type of its params property.
        val hostModule = module {
            single { params.externalRoutes }
            single { params.crashlytics }
            single { params.deepLinkHostProvider }
            single { params.environmentProvider }
            single { params.accountProvider }
            single { params.deviceProvider }
            single { params.remoteConfigProvider }
        }
        val dataModule = module {
            // None of the four API interfaces is defined in this file, so the modules appended at
            // the end must supply them, or the first resolution of the repository fails.
            single { AttendanceRepository(get(), get(), get(), get()) }
            // The second argument is a new AttendanceOfflineDataImpl built here, not resolved
            // through Koin.
            single { AttendanceDataSourceUseCase(get(), AttendanceOfflineDataImpl()) }
        }
        // Factories, so each injection of a view model or of the dialog gives a new instance.
        val screensModule = module {
            factory { AttendanceViewModel(get(), get()) }
            factory { ChatMessengerViewModel(get(), get(), get(), get()) }
            factory { NegativeFeedbackBottomSheetDialog() }
        }
        koinApp = koinApplication {
            androidContext(params.application)
            // The three local modules come first, followed by the module lists returned by the
            // three helper classes.
            modules(
                listOf(hostModule, dataModule, screensModule) +
                    AttendanceApiModule(params.apiBuilder).getModules() +
                    AttendanceConfigModule(params.configProvider).getModules() +
                    AttendanceAnalyticsModule(params.analyticsProvider).getModules()
            )
        }
    }
}
