/*
 * Koin component whose getKoin returns the Koin from SafeListKoinContext instead of the global
 * one, so every implementer resolves dependencies from that context.
 */
package br.com.daldadex.iti.safelist.presentation

import br.com.daldadex.iti.safelist.di.SafeListKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface SafeListComponents : KoinComponent {
    override fun getKoin(): Koin = SafeListKoinContext.getKoinApp().koin
}
