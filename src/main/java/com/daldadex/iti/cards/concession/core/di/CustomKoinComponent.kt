package com.daldadex.iti.cards.concession.core.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Resolves from the concession feature's own Koin application; the feature must have been started
 * with CardsGamificationConcessionInitializer.init.
 */
interface CustomKoinComponent : KoinComponent {
    override fun getKoin(): Koin =
        checkNotNull(SdkLimitContext.koinApplication) { "CardsGamificationConcessionInitializer.init was not called" }.koin
}
