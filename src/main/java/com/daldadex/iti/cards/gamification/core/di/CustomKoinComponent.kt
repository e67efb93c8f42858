package com.daldadex.iti.cards.gamification.core.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Custom Koin component used to fetch the right Koin instance for this context
 */
interface CustomKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        // Throws NullPointerException if SdkLimitContext.application was never assigned.
        return SdkLimitContext.application!!.koin
    }
}
