package br.com.daldadex.iti.notification.di

import android.content.Context
import br.com.daldadex.iti.notification.di.modules.DataModule
import br.com.daldadex.iti.notification.di.modules.PushModule
import br.com.daldadex.iti.notification.di.modules.UseCaseModule
import br.com.daldadex.iti.notification.di.modules.ViewModelsModule
import br.com.daldadex.iti.notification.routes.NotificationExternalRoutes
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The notification feature's own Koin application, which NotificationComponent resolves from.
 */
internal object NotificationKoinContext {

    lateinit var koinApplication: KoinApplication

    fun initialize(context: Context, routes: NotificationExternalRoutes, baseUrl: String) {
        koinApplication = koinApplication {
            androidContext(context)
            modules(
                DataModule(routes, baseUrl).modules +
                    UseCaseModule().modules +
                    ViewModelsModule().getModules() +
                    PushModule().modules
            )
        }
    }
}
