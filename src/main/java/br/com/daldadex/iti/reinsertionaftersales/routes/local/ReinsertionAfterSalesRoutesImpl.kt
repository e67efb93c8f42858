/*
 * Implements the local routes with one explicit intent naming
 * GetAgreementAfterSalesLoadingActivity by class, so it targets that activity in the caller's own
 * package without an intent filter.
 */
package br.com.daldadex.iti.reinsertionaftersales.routes.local

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.reinsertionaftersales.ui.getagreement.GetAgreementAfterSalesLoadingActivity

internal class ReinsertionAfterSalesRoutesImpl : ReinsertionAfterSalesRoutes {
    override fun createLoadingIntent(context: Context): Intent {
        return Intent(context, GetAgreementAfterSalesLoadingActivity::class.java)
    }
}
