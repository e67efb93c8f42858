package br.com.daldadex.iti.recallfaces.presentation.base

import br.com.daldadex.iti.recallfaces.di.RecallFacesKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves from the feature's own Koin container, so RecallFaces.initialize must have run first. */
interface RecallFacesComponent : KoinComponent {
    override fun getKoin(): Koin = RecallFacesKoinContext.koinApp.koin
}
