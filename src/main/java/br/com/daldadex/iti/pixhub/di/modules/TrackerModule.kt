/*
 * Registers two Koin singletons for analytics: an AnalyticsTracker built from the container's
 * ItauAnalytics and SessionManager, and a PixHubTracker that wraps that same AnalyticsTracker
 * instance; getModules hands the module to Koin for loading.
 */
package br.com.daldadex.iti.pixhub.di.modules

import br.com.daldadex.iti.pixhub.data.session.SessionManager
import br.com.daldadex.iti.pixhub.tracker.AnalyticsTracker
import br.com.daldadex.iti.pixhub.tracker.AnalyticsTrackerImpl
import br.com.daldadex.iti.pixhub.tracker.PixHubTracker
import br.com.daldadex.iti.pixhub.tracker.PixHubTrackerImpl
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

class TrackerModule {
    private val koinModule: Module = module {
        single<AnalyticsTracker> {
            val itauAnalytics: ItauAnalytics = get()
            val sessionManager: SessionManager = get()
            AnalyticsTrackerImpl(itauAnalytics, sessionManager)
        }

        // Its AnalyticsTracker is resolved when this singleton is first created, so ItauAnalytics
        // and SessionManager must also be registered by then.
        single<PixHubTracker> {
            val tracker: AnalyticsTracker = get()
            PixHubTrackerImpl(tracker)
        }
    }

    fun getModules(): List<Module> {
        return listOf(koinModule)
    }
}
