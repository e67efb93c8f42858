/*
 * Exposes the analytics object passed to the constructor to Koin as a singleton, plus a
 * FeatureTracker singleton built from a Koin lookup; callers load the returned list through
 * getModules.
 */
package br.com.daldadex.iti.itimania.di.modules

import br.com.daldadex.iti.itimania.tracker.FeatureAnalytics
import br.com.daldadex.iti.itimania.tracker.FeatureTracker
import br.com.daldadex.iti.itimania.tracker.FeatureTrackerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class TrackerModule(
    private val analytics: FeatureAnalytics
) {
    private val koinModule: Module = module {
        single<FeatureAnalytics> { getAnalytics(this@TrackerModule) }
        // Koin builds each single on first request, so this tracker is created only when first
        // resolved.
        single<FeatureTracker> { FeatureTrackerImpl(get()) }
    }

    fun getModules(): List<Module> = listOf(koinModule)

    companion object {
        private fun getAnalytics(module: TrackerModule) = module.analytics
    }
}
