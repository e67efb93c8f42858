/*
 * Wraps a caller-supplied analytics object in a Koin module that registers it as a singleton and
 * builds one shared tracker implementation from the module's definitions.
 */
package br.com.daldadex.iti.communicationconsent.di.modules

import br.com.daldadex.iti.communicationconsent.tracker.CommunicationConsentAnalytics
import br.com.daldadex.iti.communicationconsent.tracker.CommunicationConsentTracker
import br.com.daldadex.iti.communicationconsent.tracker.CommunicationConsentTrackerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class CommunicationConsentTrackerModule(private val analytics: CommunicationConsentAnalytics) {

    private val koinModule: Module = module {
        single {
            analytics
        }

        single<CommunicationConsentTracker> {
            // Koin resolves get() from registered definitions by the constructor's parameter type;
            // the analytics single above is the only other definition declared here.
            CommunicationConsentTrackerImpl(get())
        }
    }

    fun getModules(): List<Module> = listOf(koinModule)
}
