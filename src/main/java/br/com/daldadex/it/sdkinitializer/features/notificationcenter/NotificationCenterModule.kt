package br.com.daldadex.it.sdkinitializer.features.notificationcenter

import android.app.Application
import br.com.daldadex.iti.notificationcenter.feature.routes.ext.NotificationCenterExternalRoutes
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Registers the app's NotificationCenterExternalRoutes in the app's Koin, where the notification center's
 * screens (NotificationCenterComponent) inject it from; the same way MgmModule loads its definitions. A second
 * start replaces the first, as the features' own Koin starts do.
 */
class NotificationCenterModule(application: Application) {

    init {
        val modules = listOf(
            module(override = true) { single<NotificationCenterExternalRoutes> { NotificationCenterExternalRoutesImpl(application) } }
        )
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(application)
                modules(modules)
            }
        } else {
            loadKoinModules(modules)
        }
    }
}
