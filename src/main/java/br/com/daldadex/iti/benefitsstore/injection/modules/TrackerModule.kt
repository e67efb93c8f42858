/*
 * Builds two Koin modules for tracking and logging, and getModules hands both back so they can be
 * loaded together.
 */
package br.com.daldadex.iti.benefitsstore.injection.modules

import br.com.daldadex.iti.benefitsstore.tracker.BenefitsStoreAnalytics
import br.com.daldadex.iti.benefitsstore.tracker.BenefitsStoreTracker
import br.com.daldadex.iti.benefitsstore.tracker.logger.Logger
import br.com.daldadex.iti.benefitsstore.tracker.logger.LoggerImpl
import com.datadog.android.rum.GlobalRum
import org.koin.core.module.Module
import org.koin.dsl.module

class TrackerModule(private val analytics: BenefitsStoreAnalytics) {

    private val trackerModuleKoin = module {
        single {
            // The analytics object given to the constructor is registered as is, so every consumer
            // in the container shares that one instance.
            analytics
        }

        single {
            // The constructor argument is resolved from the container by type when the tracker is
            // first requested.
            BenefitsStoreTracker(get())
        }
    }
    private val loggerModuleKoin = module {
        // The cast binds the singleton under Logger rather than LoggerImpl. Koin creates it
        // lazily, so GlobalRum.get() reads the RUM monitor on first request.
        single { LoggerImpl(GlobalRum.get()) as Logger }
    }

    fun getModules(): List<Module> = listOf(trackerModuleKoin, loggerModuleKoin)
}
