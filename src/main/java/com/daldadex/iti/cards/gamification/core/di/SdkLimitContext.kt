package com.daldadex.iti.cards.gamification.core.di

import org.koin.core.KoinApplication

/**
 * Singleton object used the cover the SDK Limit context application. Helps to fetch the right Koin instance
 */
object SdkLimitContext {

    /**
     * Must be set before any CustomKoinComponent resolves a dependency.
     */
    var application: KoinApplication? = null
}
