/*
 * Registers a caller-supplied analytics object with Koin and builds the tracker on top of it, so
 * callers resolve the tracker interface only.
 */
package br.com.daldadex.iti.geolocationconsent.di.modules

import br.com.daldadex.iti.geolocationconsent.tracker.GeolocationConsentAnalytics
import br.com.daldadex.iti.geolocationconsent.tracker.GeolocationConsentTracker
import br.com.daldadex.iti.geolocationconsent.tracker.GeolocationConsentTrackerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class GeolocationConsentTrackerModule(private val analytics: GeolocationConsentAnalytics) {
    fun getModules(): List<Module> {
        return listOf(module)
    }

    private val module: Module = module {
        single { analytics }
        // get resolves the analytics singleton declared above, so the tracker and other consumers
        // share one analytics instance.
        single<GeolocationConsentTracker> { GeolocationConsentTrackerImpl(get<GeolocationConsentAnalytics>()) }
    }
}
