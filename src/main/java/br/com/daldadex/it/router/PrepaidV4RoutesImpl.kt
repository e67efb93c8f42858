package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardInternalRoutes
import com.daldadex.iti.core.router.PrepaidV4ModularizationRouter

/** The prepaid card's reissue under an active debit migration goes through the debit-card migration flow. */
class PrepaidV4RoutesImpl(private val debitCardRoutes: DebitCardInternalRoutes) : PrepaidV4ModularizationRouter {

    override fun openPrepaidReissueFlow(context: Context, activeMigration: Boolean, mustBlock: Boolean): Intent =
        debitCardRoutes.createMigrationIntent(context, activeMigration, mustBlock)
}
