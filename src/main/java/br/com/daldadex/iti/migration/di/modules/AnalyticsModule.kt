/*
 * Registers the migration's analytics classes with Koin, one factory each, and exposes them as a
 * one-element module list for MigrationModuleProvider.
 */
package br.com.daldadex.iti.migration.di.modules

import br.com.daldadex.iti.migration.analytics.CloseDoorAnalytics
import br.com.daldadex.iti.migration.analytics.ContractAnalytics
import br.com.daldadex.iti.migration.analytics.LandingPageAnalytics
import br.com.daldadex.iti.migration.analytics.MultiAccountAnalytics
import br.com.daldadex.iti.migration.analytics.OnDemandAnalytics
import br.com.daldadex.iti.migration.analytics.TruthOrMythAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

class AnalyticsModule {

    private val module: Module = module {
        // A factory builds a new instance on every injection, so no analytics state is shared
        // between callers.
        factory { ContractAnalytics() }
        factory { LandingPageAnalytics() }
        factory { OnDemandAnalytics() }
        factory { MultiAccountAnalytics() }
        factory { CloseDoorAnalytics() }
        factory { TruthOrMythAnalytics() }
    }

    /**
     * Wraps the same module instance built with this object in a new list on each read.
     */
    val modules: List<Module>
        get() = listOf(module)
}
