/*
 * initialize passes the parameters on to DebitCardMigrationKoinContext, and each read of
 * internalRoutes builds a new DebitCardInternalRoutesImpl rather than reusing one.
 */
package br.com.daldadex.iti.debitcardmigration.init

import br.com.daldadex.iti.debitcardmigration.di.DebitCardMigrationKoinContext
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardInternalRoutes
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardInternalRoutesImpl

object DebitCardMigration {
    fun initialize(params: DebitCardMigrationParams) {
        DebitCardMigrationKoinContext.initialize(params)
    }

    val internalRoutes: DebitCardInternalRoutes get() = DebitCardInternalRoutesImpl()
}
