package br.com.daldadex.iti.multiplecardsetup.presentation.base

import br.com.daldadex.iti.multiplecardsetup.di.SetupKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface SetupComponent : KoinComponent {

    // Resolves dependencies from the setup module's own Koin application instead of the global one
    override fun getKoin(): Koin {
        SetupKoinContext.koinApp.modules()
        // Looked up on every call, so each resolution goes through SetupKoinContext's current app.
        return SetupKoinContext.koinApp.koin
    }
}
