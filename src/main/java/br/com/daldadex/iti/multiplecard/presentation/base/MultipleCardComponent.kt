/*
 * Makes every Koin lookup from implementers use the module's own Koin application rather than the
 * global one.
 */
package br.com.daldadex.iti.multiplecard.presentation.base

import br.com.daldadex.iti.multiplecard.di.MultiplecardKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface MultipleCardComponent : KoinComponent {
    override fun getKoin(): Koin = MultiplecardKoinContext.koinApp.koin
}
