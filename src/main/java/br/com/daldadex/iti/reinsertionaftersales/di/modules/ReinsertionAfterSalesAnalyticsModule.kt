/*
 * Registers the given analytics provider and a tracker built on it as Koin singles. The tracker is
 * bound to its interface type. get() resolves its constructor argument from the loaded
 * definitions, such as the provider registered just above.
 */
package br.com.daldadex.iti.reinsertionaftersales.di.modules

import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesAnalyticsProvider
import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesTracker
import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesTrackerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The host's analytics and the feature's page tracker over it.
 */
class ReinsertionAfterSalesAnalyticsModule(private val analyticsProvider: ReinsertionAfterSalesAnalyticsProvider) {

    private val analyticsModule = module {
        single { analyticsProvider }
        single<ReinsertionAfterSalesTracker> { ReinsertionAfterSalesTrackerImpl(get()) }
    }

    fun getModules(): List<Module> = listOf(analyticsModule)
}
