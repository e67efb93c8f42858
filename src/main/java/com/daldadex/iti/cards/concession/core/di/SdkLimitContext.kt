package com.daldadex.iti.cards.concession.core.di

import org.koin.core.KoinApplication

/**
 * Holds the concession feature's own Koin application, set by CardsGamificationConcessionInitializer.init.
 */
object SdkLimitContext {

    var koinApplication: KoinApplication? = null
        private set

    fun setKoinApplication(application: KoinApplication?) {
        koinApplication = application
    }
}
