/*
 * Makes every implementer resolve dependencies from the Koin held by ManageCardsKoinContext
 * instead of Koin's default global context.
 */
package br.com.daldadex.iti.managecards.base

import br.com.daldadex.iti.managecards.di.ManageCardsKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface ManageCardsComponent : KoinComponent {

    override fun getKoin(): Koin = ManageCardsKoinContext.instance.koinApplication().koin
}
