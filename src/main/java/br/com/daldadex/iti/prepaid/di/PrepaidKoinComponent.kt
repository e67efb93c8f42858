package br.com.daldadex.iti.prepaid.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A base interface for any class you want to inject the dependencies using Koin
 */
interface PrepaidKoinComponent : KoinComponent {

    /**
     * Resolves from the prepaid Koin app, not the global one, so initialize must run first.
     */
    override fun getKoin(): Koin {
        return PrepaidKoinContext.koinApp.koin
    }
}
