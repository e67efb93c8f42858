package br.com.daldadex.iti.pix.keys.init

import android.content.Context
import android.content.SharedPreferences
import br.com.daldadex.iti.pix.keys.api.PixKeyApi
import br.com.daldadex.iti.pix.keys.api.PixKeyCharonApi
import br.com.daldadex.iti.pix.keys.di.modules.RepositoryModule
import br.com.daldadex.iti.pix.keys.di.modules.ServicesModule
import br.com.daldadex.iti.pix.keys.di.modules.UseCaseModule
import br.com.daldadex.iti.pix.keys.di.modules.ViewModelsModule
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysExternalRoutes
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.session.PixMyKeysSessionProvider
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysAnalytics
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTrackerImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The Pix keys feature: the app starts it with initialize, then reads its routes and services.
 * The feature's classes live in its own Koin application, not in the app's global one.
 */
object PixMyKeys {

    internal lateinit var koinApp: KoinApplication
        private set

    @Volatile
    private var delayToFetchKey: Long = DictRootEntry().delayToFetchKey

    fun initialize(
        context: Context,
        apiBuilder: ServiceApiBuilder,
        sharedPreferences: SharedPreferences,
        sessionProvider: PixMyKeysSessionProvider,
        analytics: PixMyKeysAnalytics,
        externalRoutes: PixMyKeysExternalRoutes,
        routes: PixMyKeysRoutes
    ) {
        val appModule: Module = module {
            single<PixKeyApi> { apiBuilder.createService(PixKeyApi::class) }
            single<PixKeyCharonApi> { apiBuilder.createService(PixKeyCharonApi::class) }
            single<SharedPreferences> { sharedPreferences }
            single<PixMyKeysSessionProvider> { sessionProvider }
            single<PixMyKeysAnalytics> { analytics }
            single<PixMyKeysExternalRoutes> { externalRoutes }
            single<PixMyKeysRoutes> { routes }
            single { MyKeysObservability() }
            single<PixMyKeysTracker> { PixMyKeysTrackerImpl(get(), get()) }
        }
        koinApp = koinApplication {
            androidContext(context.applicationContext)
            modules(
                listOf(appModule) +
                    RepositoryModule().getModules() +
                    UseCaseModule().modules +
                    ServicesModule().getModules() +
                    ViewModelsModule().getModules()
            )
        }
    }

    /** The services other flows use (the key creation service). */
    fun instance(): PixMyKeysServices = koinApp.koin.get()

    /** The feature's screens. */
    fun routes(): PixMyKeysRoutes = koinApp.koin.get()

    /** How long to wait before reading back a key just created or claimed (set by the dict root). */
    fun delayMillis(): Long = delayToFetchKey

    fun setDelayToFetchKey(delay: Long) {
        delayToFetchKey = delay
    }
}
