package br.com.daldadex.iti.feature.presentation

import br.com.daldadex.iti.feature.di.MenuKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves from the menu's own Koin application (MenuKoinContext), started by Menu.initialize. */
interface MenuComponent : KoinComponent {
    override fun getKoin(): Koin = MenuKoinContext.koinApp.koin
}
