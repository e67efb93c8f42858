/*
 * Implements the route contract with explicit intents that name the transfer redirect and cash-in
 * activities by class. No extras or flags are added, so callers attach any data the target screens
 * need.
 */
package br.com.daldadex.iti.openfinancepayment.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceActivity
import br.com.daldadex.iti.openfinancepayment.presentation.transferredirect.TransferOpenBankingRedirectActivity

class OpenFinancePaymentRoutesImpl : OpenFinancePaymentRoutes {

    override fun getTransferRedirectIntent(context: Context): Intent {
            return Intent(context, TransferOpenBankingRedirectActivity::class.java)
    }

    override fun getCashInIntent(context: Context): Intent {
        return Intent(
            context, CashInOpenFinanceActivity::class.java
        )
    }
}
