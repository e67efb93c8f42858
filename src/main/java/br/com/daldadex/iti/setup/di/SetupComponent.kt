package br.com.daldadex.iti.setup.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves from the setup's own Koin container, so Setup.initialize must have run first. */
interface SetupComponent : KoinComponent {
    override fun getKoin(): Koin = SetupKoinContext.koinApplication.koin
}
