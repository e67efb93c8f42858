package br.com.daldadex.iti.reinsertion.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** A screen or class of the reinsertion feature that injects from [ReinsertionKoinContext]. */
interface ReinsertionKoinComponent : KoinComponent {
    override fun getKoin(): Koin = ReinsertionKoinContext.koinApp.koin
}
