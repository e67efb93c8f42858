package br.com.daldadex.iti.pix.keys.presentation

import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves the feature's classes from its own Koin application (PixMyKeys.initialize). */
interface PixMyKeysComponent : KoinComponent {
    override fun getKoin(): Koin = PixMyKeys.koinApp.koin
}
