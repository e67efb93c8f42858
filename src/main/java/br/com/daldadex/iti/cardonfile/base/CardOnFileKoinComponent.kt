/*
 * Points Koin lookups from implementing classes at the card-on-file Koin instance instead of the
 * default global one.
 */
package br.com.daldadex.iti.cardonfile.base

import br.com.daldadex.iti.cardonfile.di.CardOnFileKoinContext

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface CardOnFileKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return CardOnFileKoinContext.getKoinInstance().koin
    }
}
