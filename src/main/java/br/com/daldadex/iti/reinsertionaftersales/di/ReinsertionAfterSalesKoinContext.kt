/*
 * Builds and holds this feature's own Koin application, which ReinsertionAfterSalesKoinComponent
 * reads through koinApp. Because of that, initialize must run before any component resolves a
 * dependency.
 */
package br.com.daldadex.iti.reinsertionaftersales.di

import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Describes a Koin Context for the Reinsertion after Sales Module.
 */
internal object ReinsertionAfterSalesKoinContext {
    /**
     * This is lateinit, so reading it before initialize throws, and a second call to initialize
     * replaces it.
     */
    internal lateinit var koinApp: KoinApplication

    /**
     * Initializes injection configs.
     */
    internal fun initialize(paramsReinsertion: ReinsertionAfterSalesParams) {
        val modulesTemp = ReinsertionAfterSalesKoinModuleProvider(paramsReinsertion).createModules()

        koinApp = koinApplication {
            androidContext(paramsReinsertion.application)
            modules(modulesTemp)
        }
    }
}
