package br.com.daldadex.iti.reinsertionaftersales.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * This interface represents that a Component is also a Koin Component and can receive the [Koin] instance.
 */

interface ReinsertionAfterSalesKoinComponent : KoinComponent {

    /**
     * Get current koin instance.
     * @return current [Koin]
     */
    override fun getKoin(): Koin {
        // This resolves from this module's own Koin app, not the global one.
        return ReinsertionAfterSalesKoinContext.koinApp.koin
    }
}
