/*
 * Makes Koin lookups in implementing classes resolve from the wayout's own container.
 */
package br.com.daldadex.iti.wayout.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface WayoutComponent : KoinComponent {
    override fun getKoin(): Koin = WayoutKoinContext.getKoinApp().koin
}
