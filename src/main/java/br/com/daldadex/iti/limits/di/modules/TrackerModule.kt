/*
 * Builds a Koin module that holds one shared LimitsTracker, created from the constructor's
 * LimitsAnalytics, and hands it out through getModules.
 */
package br.com.daldadex.iti.limits.di.modules

import br.com.daldadex.iti.limits.tracker.LimitsAnalytics
import br.com.daldadex.iti.limits.tracker.LimitsTracker
import org.koin.core.module.Module
import org.koin.dsl.module

class TrackerModule(
    private val analytics: LimitsAnalytics
) {
    private val koinModule = module {
        single {
            LimitsTracker(analytics)
        }
    }

    fun getModules(): List<Module> = listOf(
        koinModule
    )
}
