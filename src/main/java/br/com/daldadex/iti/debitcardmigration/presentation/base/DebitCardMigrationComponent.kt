/*
 * Makes every component that implements this interface resolve its injections from the module's
 * own Koin application instead of Koin's global context.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.base

import br.com.daldadex.iti.debitcardmigration.di.DebitCardMigrationKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface DebitCardMigrationComponent : KoinComponent {
    override fun getKoin(): Koin = DebitCardMigrationKoinContext.koinApp.koin
}
