/*
 * Wraps a caller-supplied OnboardAnalytics in a Koin module that also binds OnboardTracker to
 * OnboardTrackerImpl, which gets that same analytics instance through get().
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.tracker.OnboardAnalytics
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.feature.tracker.OnboardTrackerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class OnboardTrackerModule(
    private val onboardAnalytics: OnboardAnalytics
) {
    private val koinModule = module {
        single<OnboardAnalytics> { onboardAnalytics }
        single<OnboardTracker> { OnboardTrackerImpl(get()) }
    }

    /**
     * Returns the one module built when this object was constructed, so each call hands out the
     * same instance.
     */
    fun getModules(): List<Module> = listOf(koinModule)
}
