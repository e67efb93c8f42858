/*
 * Makes every implementer resolve dependencies from the feature's Koin instance instead of Koin's
 * global context.
 */
package br.com.daldadex.iti.pix.insert.key.presentation

import br.com.daldadex.iti.pix.insert.key.di.PixInsertKeyKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface PixInsertKeyComponent : KoinComponent {
    override fun getKoin(): Koin = PixInsertKeyKoinContext.instance.context.koin
}
