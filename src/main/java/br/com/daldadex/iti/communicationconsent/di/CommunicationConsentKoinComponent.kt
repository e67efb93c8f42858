package br.com.daldadex.iti.communicationconsent.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

// Resolves dependencies from this feature's own Koin application instead of the global one
interface CommunicationConsentKoinComponent: KoinComponent {
    /**
     * Throws if initKoinContext has not run yet, because koinApplication is lateinit.
     */
    override fun getKoin(): Koin {
        return CommunicationConsentKoinContext.koinApplication.koin
    }
}
