package br.com.daldadex.iti.coach.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Injection resolves from the coach's own Koin application, so CoachFeature.initialize must have run first.
 */
interface CoachKoinComponent : KoinComponent {
    override fun getKoin(): Koin = CoachKoinContext.koinApp.koin
}
