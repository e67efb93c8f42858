/*
 * Registers a caller-supplied analytics object and a tracker built on it as Koin singletons; the
 * tracker is built on first request, not at startup.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di.modules

import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentAnalytics
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentTracker
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentTrackerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class PositiveRegistrationConsentTrackerModule(
    private val analytics: PositiveRegistrationConsentAnalytics
) {
    private val koinModule = module(createdAtStart = false, override = false) {
        single { analytics }
        // The binding is typed as the tracker interface, so requests for the implementation class
        // itself won't resolve.
        single<PositiveRegistrationConsentTracker> {
            PositiveRegistrationConsentTrackerImpl(
                get<PositiveRegistrationConsentAnalytics>()
            )
        }
    }

    fun getModules(): List<Module> = listOf(koinModule)
}
