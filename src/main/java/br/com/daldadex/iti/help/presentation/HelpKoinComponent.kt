/*
 * Points Koin lookups of any class that implements it at the help feature's own Koin application,
 * held by HelpKoinContext, instead of the global one.
 */
package br.com.daldadex.iti.help.presentation

import br.com.daldadex.iti.help.di.HelpKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface HelpKoinComponent : KoinComponent {
    override fun getKoin(): Koin = HelpKoinContext.getKoinApp().koin
}
