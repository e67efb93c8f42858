package br.com.daldadex.iti.home.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Resolves from the home's own Koin application, so HomeInitializer.initialize must run first.
 */
interface HomeKoinComponent : KoinComponent {
    override fun getKoin(): Koin = HomeContextDI.koinApplication.koin
}
